/*
 * Provider that returns the value given at construction from every get call.
 */
package j.b;

public final class b implements javax.inject.Provider {
  public final Object a;

  public b(Object value) {
    this.a = value;
  }

  @Override
  public Object get() {
    return a;
  }
}
