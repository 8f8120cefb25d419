package app.iot;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.services.iotdata.AWSIotDataClient;

import app.auth.AuthConfig;

/**
 * Every a() call creates a new client from the auth config's credentials and default client
 * settings.
 */
public final class IotDataClientInitializer extends n.q.c.h implements n.q.b.a<AWSIotDataClient> {

    @Override
    public Object a() {
        AWSIotDataClient client = new AWSIotDataClient(this.authConfig.getCredentialsProvider(), new ClientConfiguration());
        client.g(this.thingName);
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
