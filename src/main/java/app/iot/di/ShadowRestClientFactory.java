/*
 * Builds the shadow REST client, typed by ShadowRestResponse<CheckIn> responses and
 * ShadowRestRequest<CheckInReport> requests; it sits alongside the MQTT delta client in the
 * check-in service. Each get call fetches the auth configuration and separate response and request
 * adapters, then constructs a new IotDataRestClient.
 */
package app.iot.di;

import com.squareup.moshi.JsonAdapter;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;

import app.auth.AuthConfig;
import app.iot.IotDataRestClient;
import app.iot.ShadowRestClient;
import javax.inject.Provider;

public final class ShadowRestClientFactory implements Provider<ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>>> {
  public final IotModule module;

  public final Provider<AuthConfig> authProvider;

  public final Provider<JsonAdapter<ShadowRestResponse<CheckIn>>> responseAdapterProvider;

  public final Provider<JsonAdapter<ShadowRestRequest<CheckInReport>>> requestAdapterProvider;

  public ShadowRestClientFactory(
      IotModule module,
      Provider<AuthConfig> authProvider,
      Provider<JsonAdapter<ShadowRestResponse<CheckIn>>> responseAdapterProvider,
      Provider<JsonAdapter<ShadowRestRequest<CheckInReport>>> requestAdapterProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.responseAdapterProvider = responseAdapterProvider;
    this.requestAdapterProvider = requestAdapterProvider;
  }

  @Override
  public ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>> get() {
    AuthConfig auth = authProvider.get();
    JsonAdapter<ShadowRestResponse<CheckIn>> responseJsonAdapter = responseAdapterProvider.get();
    JsonAdapter<ShadowRestRequest<CheckInReport>> requestJsonAdapter = requestAdapterProvider.get();
    // The endpoint comes from the iot.data.endpoint system property when it is set; for example, a
    // JVM started with -Diot.data.endpoint=host uses host. When the property is absent, the fixed
    // default string is used. The adapters are passed response first, then request.
    return new IotDataRestClient<>(
        auth,
        System.getProperty("iot.data.endpoint", "iot-endpoint.example"),
        responseJsonAdapter,
        requestJsonAdapter);
  }
}
