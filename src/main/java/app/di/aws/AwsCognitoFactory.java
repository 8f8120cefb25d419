package app.di.aws;

import android.content.Context;

import app.auth.CognitoAuthProvider;
import app.pref.AppSettings;

import com.amazonaws.regions.Regions;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates a CognitoAuthProvider for region AP_NORTHEAST_1, using the pool ID string given below
 * (or the setting that replaces it) and the app settings.
 */
public final class AwsCognitoFactory implements Provider {
    public final AwsModule module;
    public final Provider<Context> contextProvider;
    public final Provider<AppSettings> appPrefProvider;

    @Override
    public Object get() {
        AwsModule awsModule = this.module;
        Context context = (Context) this.contextProvider.get();
        AppSettings appSettings = (AppSettings) this.appPrefProvider.get();
        Objects.requireNonNull(awsModule);
        // A null context or settings always ends in a throw, so get() never returns null.
        if (context != null) {
            if (appSettings != null) {
                // Setting "cognito.poolId" replaces the pool id.
                return new CognitoAuthProvider(context, System.getProperty("cognito.poolId", "YOUR_COGNITO_IDENTITY_POOL_ID"), Regions.AP_NORTHEAST_1, appSettings);
            }
            Objects.requireNonNull(appSettings, "appPref");
            throw null;
        }
        Objects.requireNonNull(context, "context");
        throw null;
    }

    public AwsCognitoFactory(AwsModule awsModule, Provider<Context> provider, Provider<AppSettings> provider2) {
        this.module = awsModule;
        this.contextProvider = provider;
        this.appPrefProvider = provider2;
    }
}
