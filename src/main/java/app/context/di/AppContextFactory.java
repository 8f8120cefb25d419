/*
 * Supplies app settings by wrapping the injected Android Context in a new AppPreferences on every
 * get call; the covariant return shows AppPreferences is an AppSettings.
 */
package app.context.di;

import android.content.Context;

import app.pref.AppPreferences;
import javax.inject.Provider;

public final class AppContextFactory implements Provider<app.pref.AppSettings> {
  public final ContextModule module;

  public final Provider<Context> contextProvider;

  public AppContextFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    Context context = contextProvider.get();
    return new AppPreferences(context);
  }
}
