package app.di.aws;

import android.content.Context;

import app.auth.CognitoAuthProvider;
import app.pref.AppSettings;

import com.amazonaws.regions.Regions;

import java.util.Objects;

import app.util.arrays.g_2;

/**
 * Creates a CognitoAuthProvider for region AP_NORTHEAST_1, using the pool ID string given below
 * and the app settings.
 */
public final class AwsCognitoFactory implements m.a.a {
    public final AwsModule module;
    public final m.a.a<Context> contextProvider;
    public final m.a.a<AppSettings> appPrefProvider;

    @Override
    public Object get() {
        AwsModule awsModule = this.module;
        Context context = (Context) this.contextProvider.get();
        AppSettings appSettings = (AppSettings) this.appPrefProvider.get();
        Objects.requireNonNull(awsModule);
        // A null context or settings always ends in a throw, so get() never returns null.
        if (context != null) {
            if (appSettings != null) {
                return new CognitoAuthProvider(context, "YOUR_COGNITO_IDENTITY_POOL_ID", Regions.AP_NORTHEAST_1, appSettings);
            }
            g_2.e("appPref");
            throw null;
        }
        g_2.e("context");
        throw null;
    }

    public AwsCognitoFactory(AwsModule awsModule, m.a.a<Context> provider, m.a.a<AppSettings> provider2) {
        this.module = awsModule;
        this.contextProvider = provider;
        this.appPrefProvider = provider2;
    }
}
