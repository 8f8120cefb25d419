/*
 * Builds a caching Cognito credentials provider for the region's default identity service, or for
 * an identity client aimed at cognito.endpoint when that system property is set. A listener on the
 * provider writes each old and new identity id to AppSettings, and it reports a Crashlytics
 * non-fatal when one known identity replaces another. Callers get the provider directly, or
 * wrapped in an interceptor from getInterceptor.
 */
package app.auth;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.auth.IdentityChangedListener;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.Interceptor;

import app.pref.AppSettings;

public final class CognitoAuthProvider implements AuthConfig {
    public final CognitoCachingCredentialsProvider credentialsProvider;

    public final AppSettings identityStore;

    public Interceptor getInterceptor() {
        // A fresh interceptor is built on every call, and all of them share this one credentials
        // provider.
        return new g.g.a(this.credentialsProvider, "execute-api", "ap-northeast-1");
    }

    public CognitoCredentialsProvider getProvider() {
        return this.credentialsProvider;
    }

    public CognitoAuthProvider(Context context, String cognitoPoolId, Regions cognitoPoolRegion, AppSettings identityStore) {
        this.identityStore = identityStore;

        ClientConfiguration config = new ClientConfiguration();
        config.setCurlLogging(false);

        // Setting "cognito.endpoint" points the identity client at another Cognito Identity server.
        String endpoint = System.getProperty("cognito.endpoint");
        CognitoCachingCredentialsProvider cachingProvider = endpoint == null ? new CognitoCachingCredentialsProvider(
                context, cognitoPoolId, cognitoPoolRegion, config)
                : new CognitoCachingCredentialsProvider(context, null, cognitoPoolId, null, null, identityClient(endpoint, cognitoPoolRegion, config), null);

        IdentityChangedListener listener = new IdentityChangedListener() {
            @Override
            public final void identityChanged(String oldIdentityId, String newIdentityId) {
                // A missing id is stored as the text "null", so both settings always receive a
                // string; an old id of null with a new id X stores "null" and X.
                identityStore.setOldIdentityId(oldIdentityId != null ? oldIdentityId : "null");
                identityStore.setNewIdentityId(newIdentityId != null ? newIdentityId : "null");

                // Only a change from one known id to another is reported; if either side is null,
                // the ids are still stored above but nothing goes to Crashlytics.
                if (oldIdentityId != null && newIdentityId != null) {
                    FirebaseCrashlytics.getInstance().recordException(new IdentityChangedException(oldIdentityId, newIdentityId));
                }
            }
        };
        cachingProvider.registerIdentityChangedListener(listener);

        this.credentialsProvider = cachingProvider;
    }

    private static AmazonCognitoIdentityClient identityClient(String endpoint, Regions region, ClientConfiguration config) {
        AmazonCognitoIdentityClient client = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials(), config);
        // setRegion also selects the region's default endpoint, so setEndpoint must come after it
        // for the custom address to take effect.
        client.setRegion(Region.getRegion(region));
        client.setEndpoint(endpoint);
        return client;
    }
}
