/*
 * Empty module class; ConfigManagerFactory takes one and keeps it.
 */
package app.config.di;

public final class ConfigModule {
}
