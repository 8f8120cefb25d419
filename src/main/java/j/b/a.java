/*
 * Wraps a delegate Provider so that its first get result is cached and returned from every later
 * call, using double-checked locking on volatile fields.
 */
package j.b;

public final class a implements javax.inject.Provider {
  // Sentinel marking that no instance has been obtained yet.
  public static final Object c = new Object();

  /**
   * Holds the cached instance, or the sentinel c until the delegate has produced one.
   */
  public volatile Object b = c;
  public volatile javax.inject.Provider a;

  public a(javax.inject.Provider delegate) {
    this.a = delegate;
  }

  @Override
  public Object get() {
    Object result = b;
    // The unlocked read skips synchronization once a value is cached; the second read inside the
    // lock stops two threads from both calling the delegate.
    if (result == c) {
      synchronized (this) {
        result = b;
        if (result == c) {
          result = a.get();
          // Catches a reentrant get during a.get() that already stored a different value; on a
          // normal first call b is still c and the check passes.
          a(b, result);
          b = result;
          a = null; // Release reference to delegate.
        }
      }
    }
    return result;
  }

  /**
   * Returns newInstance unless oldInstance is a real cached value that is not the same object.
   */
  public static Object a(Object oldInstance, Object newInstance) {
    if (oldInstance != c && oldInstance != newInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + oldInstance
              + " & "
              + newInstance
              + ". This is likely due to a circular dependency.");
    }
    return newInstance;
  }
}
