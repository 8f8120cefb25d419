package app.auth;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSAbstractCognitoIdentityProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.auth.IdentityChangedListener;
import com.amazonaws.regions.Regions;

import g.h.b.i.d_2;

import o.w;

import app.pref.AppSettings;

public final class CognitoAuthProvider implements AuthConfig {
    public final CognitoCachingCredentialsProvider credentialsProvider;

    public final AppSettings identityStore;

    public w getInterceptor() {
        // Every call builds a new instance. The region string is fixed and does not follow
        // cognitoPoolRegion.
        return new g.g.a(this.credentialsProvider, "execute-api", "ap-northeast-1");
    }

    public CognitoCredentialsProvider getCredentialsProvider() {
        return this.credentialsProvider;
    }

    public CognitoAuthProvider(Context context, String cognitoPoolId, Regions cognitoPoolRegion, AppSettings identityStore) {
        this.identityStore = identityStore;

        Object staticField = CognitoCachingCredentialsProvider.s;
        ClientConfiguration config = new ClientConfiguration();
        config.c = false;

        CognitoCachingCredentialsProvider cachingProvider = new CognitoCachingCredentialsProvider(
                context, cognitoPoolId, cognitoPoolRegion, config);

        // Both ids are always stored, with the literal text "null" standing in for a missing id,
        // so the stored values are never null.
        IdentityChangedListener listener = new IdentityChangedListener() {
            @Override
            public final void identityChanged(String oldIdentityId, String newIdentityId) {
                identityStore.setOldIdentityId(oldIdentityId != null ? oldIdentityId : "null");
                identityStore.setNewIdentityId(newIdentityId != null ? newIdentityId : "null");

                // The exception is built only when both ids are non-null, that is, when one
                // identity replaces another rather than being first assigned or cleared.
                if (oldIdentityId != null && newIdentityId != null) {
                    d_2.a().b(new IdentityChangedException(oldIdentityId, newIdentityId));
                }
            }
        };
        ((AWSAbstractCognitoIdentityProvider) cachingProvider.c).f.add(listener);

        // The listener is added before the provider is published to this field.
        this.credentialsProvider = cachingProvider;
    }
}
