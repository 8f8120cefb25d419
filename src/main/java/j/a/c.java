/*
 * Declares a single method e that yields a Dagger AndroidInjector typed to Object.
 */
package j.a;

public interface c {
  dagger.android.AndroidInjector<Object> e();
}
