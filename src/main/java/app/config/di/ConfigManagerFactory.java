/*
 * Provider that builds a new advertiser on each get() call from a Context and a remote-settings
 * object taken from its two injected providers. The stored module is not read by get().
 */
package app.config.di;

import android.content.Context;

import javax.inject.Provider;

import d.a.a.bluetooth.QuuppaAdvertiser;
import d.a.a.config.RemoteSettings;

public final class ConfigManagerFactory implements Provider<d.a.a.bluetooth.Advertiser> {
  public final ConfigModule module;

  public final Provider<Context> contextProvider;

  public final Provider<RemoteSettings> remoteConfigProvider;

  public ConfigManagerFactory(ConfigModule module, Provider<Context> contextProvider,
      Provider<RemoteSettings> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public QuuppaAdvertiser get() {
    // Both providers are asked again on every call, so this factory caches no advertiser. The
    // narrower return type is allowed for an overriding method.
    return new QuuppaAdvertiser(contextProvider.get(), remoteConfigProvider.get());
  }
}
