package app.di.api;

/**
 * Empty class; ApiFactory only requires it to be non-null.
 */
public final class ApiModule {}
