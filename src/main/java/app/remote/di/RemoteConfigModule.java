/*
 * Empty module class; RemoteConfigDefaultsFactory takes one and keeps it.
 */
package app.remote.di;

public final class RemoteConfigModule {
}
