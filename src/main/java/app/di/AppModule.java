/*
 * Empty module object, whose instance ApplicationProvider requires to be non-null.
 */
package app.di;

public final class AppModule {
}
