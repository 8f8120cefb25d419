/*
 * Produces the position feed as a new PositionPoller on each get call. The poller is fed by the
 * Quuppa delta client and by the identity id taken from the auth configuration.
 */
package app.iot.di;

import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;

import app.auth.AuthConfig;
import app.iot.PositionPoller;
import app.iot.ShadowDeltaClient;
import javax.inject.Provider;

public final class QuuppaRepositoryFactory implements Provider<app.iot.PositionFeed> {
  public final IotModule module;

  public final Provider<AuthConfig> authProvider;

  public final Provider<ShadowDeltaClient<QuuppaResponse>> quuppaClientProvider;

  public QuuppaRepositoryFactory(
      IotModule module,
      Provider<AuthConfig> authProvider,
      Provider<ShadowDeltaClient<QuuppaResponse>> quuppaClientProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.quuppaClientProvider = quuppaClientProvider;
  }

  @Override
  public PositionPoller get() {
    AuthConfig auth = authProvider.get();
    ShadowDeltaClient<QuuppaResponse> iot = quuppaClientProvider.get();
    String identityId = auth.getProvider().getIdentityId();
    // The literal "product" and the identity id read just above are fixed at construction, so the
    // poller receives the values as they were when get ran.
    return new PositionPoller(iot, "product", identityId);
  }
}
