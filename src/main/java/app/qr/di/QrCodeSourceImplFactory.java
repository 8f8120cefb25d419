/*
 * Provider that builds a new QrCodeSourceImpl on each get() call. It wraps a fresh QrGenerator
 * made from the options provider together with the auth config from the second provider.
 */
package app.qr.di;

import javax.inject.Provider;

import app.auth.AuthConfig;
import app.qr.QrGenerator;
import app.qr.QrOptions;

public final class QrCodeSourceImplFactory implements Provider<QrCodeSource> {
  public final QrModule module;

  public final Provider<QrOptions> qrOptionsProvider;

  public final Provider<AuthConfig> authProviderProvider;

  public QrCodeSourceImplFactory(
      QrModule module,
      Provider<QrOptions> qrOptionsProvider,
      Provider<AuthConfig> authProviderProvider) {
    this.module = module;
    this.qrOptionsProvider = qrOptionsProvider;
    this.authProviderProvider = authProviderProvider;
  }

  @Override
  public QrCodeSourceImpl get() {
    // Each call creates a new generator and source. The stored module is not read here.
    return new QrCodeSourceImpl(new QrGenerator(qrOptionsProvider.get()), authProviderProvider.get());
  }
}
