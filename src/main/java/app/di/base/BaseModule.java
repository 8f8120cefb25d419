/*
 * Empty module class; it declares no fields, constructors or methods.
 */
package app.di.base;

public final class BaseModule {}
