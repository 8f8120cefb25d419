/*
 * Builds the MQTT delta client for CheckIn shadow updates, the type CheckInRepositoryFactory
 * consumes. Each call takes the auth configuration and the ShadowDeltaResponse<CheckIn> adapter
 * and wraps them in a new MqttChannel.
 */
package app.iot.di;

import com.squareup.moshi.JsonAdapter;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowDeltaResponse;

import app.auth.AuthConfig;
import app.iot.MqttChannel;
import app.iot.ShadowDeltaClient;
import javax.inject.Provider;

public final class ShadowDeltaClientFactory implements Provider<ShadowDeltaClient<ShadowDeltaResponse<CheckIn>>> {
  public final IotModule module;

  public final Provider<AuthConfig> authProvider;

  public final Provider<JsonAdapter<ShadowDeltaResponse<CheckIn>>> adapterProvider;

  public ShadowDeltaClientFactory(
      IotModule module,
      Provider<AuthConfig> authProvider,
      Provider<JsonAdapter<ShadowDeltaResponse<CheckIn>>> adapterProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ShadowDeltaClient<ShadowDeltaResponse<CheckIn>> get() {
    AuthConfig auth = authProvider.get();
    JsonAdapter<ShadowDeltaResponse<CheckIn>> jsonAdapter = adapterProvider.get();
    // This uses the same fixed endpoint string as the Quuppa client. Only the adapter differs, so
    // the two channels decode different payload types.
    return new MqttChannel<>(auth, "iot-endpoint.example", jsonAdapter);
  }
}
