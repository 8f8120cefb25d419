/*
 * Builds the check-in shadow service by combining a delta client and a REST client for CheckIn
 * shadows with the caller's identity id. Each get call pulls a value from all three providers and
 * constructs a new ShadowCheckInServiceImpl. The identity id is read from the auth configuration's
 * provider at that moment.
 */
package app.iot.di;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowDeltaResponse;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;

import app.auth.AuthConfig;
import app.iot.ShadowCheckInServiceImpl;
import app.iot.ShadowDeltaClient;
import app.iot.ShadowRestClient;
import javax.inject.Provider;

public final class CheckInRepositoryFactory implements Provider<app.iot.ShadowCheckInService> {
  public final IotModule module;

  public final Provider<AuthConfig> authProvider;

  public final Provider<ShadowDeltaClient<ShadowDeltaResponse<CheckIn>>> checkInClientProvider;

  public final Provider<ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>>> shadowClientProvider;

  public CheckInRepositoryFactory(
      IotModule module,
      Provider<AuthConfig> authProvider,
      Provider<ShadowDeltaClient<ShadowDeltaResponse<CheckIn>>> checkInClientProvider,
      Provider<ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>>> shadowClientProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.checkInClientProvider = checkInClientProvider;
    this.shadowClientProvider = shadowClientProvider;
  }

  @Override
  public ShadowCheckInServiceImpl get() {
    AuthConfig auth = authProvider.get();
    ShadowDeltaClient<ShadowDeltaResponse<CheckIn>> checkIn = checkInClientProvider.get();
    ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>> shadow = shadowClientProvider.get();
    // The id is passed into the service as a String when get runs, so the service holds that
    // value. A null from getProvider() makes this line throw before any service is built.
    String identityId = auth.getProvider().getIdentityId();
    return new ShadowCheckInServiceImpl(checkIn, shadow, identityId);
  }
}
