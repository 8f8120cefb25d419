/*
 * Empty module object that each database factory checks for null.
 */
package app.di.db;

public final class DbModule {}
