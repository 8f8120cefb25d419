/*
 * Provider that returns a new remote-settings implementation on each get() call; the stored module
 * is not read by get().
 */
package app.remote.di;

import javax.inject.Provider;

import d.a.a.config.FirebaseRemoteSettings;

public final class RemoteConfigDefaultsFactory implements Provider<d.a.a.config.RemoteSettings> {
  public final RemoteConfigModule module;

  public RemoteConfigDefaultsFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteSettings get() {
    return new FirebaseRemoteSettings();
  }
}
