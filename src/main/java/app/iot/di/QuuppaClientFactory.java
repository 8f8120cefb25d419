/*
 * Builds the MQTT delta client that delivers QuuppaResponse messages by pairing the auth
 * configuration with the Quuppa JSON adapter.
 */
package app.iot.di;

import com.squareup.moshi.JsonAdapter;

import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;

import app.auth.AuthConfig;
import app.iot.MqttChannel;
import app.iot.ShadowDeltaClient;
import javax.inject.Provider;

public final class QuuppaClientFactory implements Provider<ShadowDeltaClient<QuuppaResponse>> {
  public final IotModule module;

  public final Provider<AuthConfig> authProvider;

  public final Provider<JsonAdapter<QuuppaResponse>> adapterProvider;

  public QuuppaClientFactory(
      IotModule module,
      Provider<AuthConfig> authProvider,
      Provider<JsonAdapter<QuuppaResponse>> adapterProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ShadowDeltaClient<QuuppaResponse> get() {
    AuthConfig auth = authProvider.get();
    JsonAdapter<QuuppaResponse> jsonAdapter = adapterProvider.get();
    // Each call returns a new MqttChannel bound to a fixed endpoint string. The type argument is
    // inferred from the adapter, so the channel decodes payloads as QuuppaResponse.
    return new MqttChannel<>(auth, "iot-endpoint.example", jsonAdapter);
  }
}
