/*
 * Builds an AWS IoT Data client on demand, as a Kotlin zero-argument function that
 * IotDataRestClient hands to lazy so the client is created at first use.
 */
package app.iot;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.services.iotdata.AWSIotDataClient;

import app.auth.AuthConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IotDataClientInitializer extends Lambda<AWSIotDataClient> implements Function0<AWSIotDataClient> {

    @Override
    public AWSIotDataClient invoke() {
        // Credentials come from the AuthConfig provider with default client settings; the endpoint
        // is set to the string given as thingName.
        AWSIotDataClient client = new AWSIotDataClient(this.authConfig.getProvider(), new ClientConfiguration());
        client.setEndpoint(this.thingName);
        return client;
    }


    public final AuthConfig authConfig;
    public final String thingName;

    public IotDataClientInitializer(AuthConfig authConfig, String thingName) {
        super(0);
        this.authConfig = authConfig;
        this.thingName = thingName;
    }
}
