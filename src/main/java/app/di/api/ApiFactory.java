/*
 * Builds a Retrofit client for the content API on each get(). It takes an AuthConfig from the
 * injected provider and puts that config's interceptor ahead of a logging interceptor in an OkHttp
 * client. That client is then paired with Moshi JSON conversion and with
 * ErrorHandlingCallAdapterFactory on the RxJava IO scheduler. A null config or a null interceptor
 * ends in a throw instead of a client.
 */
package app.di.api;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;

import app.auth.AuthConfig;
import app.network.ErrorHandlingCallAdapterFactory;

import io.reactivex.schedulers.Schedulers;

import jp.melbenix.dreamlinerexplorer.api.Api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiFactory implements Provider {
    public final ApiModule module;
    public final Provider<AuthConfig> authProvider;

    @Override
    public Object get() {
        ApiModule apiModule = this.module;
        // The provider is asked again on every get(), so each call builds a separate client around
        // whatever AuthConfig it returns at that moment.
        AuthConfig authConfig = (AuthConfig) this.authProvider.get();
        Objects.requireNonNull(apiModule);
        if (authConfig != null) {
            // With NONE the logging interceptor logs nothing; a higher level would log requests as
            // the auth interceptor passes them on.
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
            Interceptor authInterceptor = authConfig.getInterceptor();
            if (authInterceptor != null) {
                // Setting "content.api.base.url" replaces the content API's base URL, which must
                // end in '/'.
                String baseUrl = System.getProperty("content.api.base.url", "https://api.example/product/");
                Moshi build = new Moshi.Builder().build();
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(level);
                // Interceptors run in the order added, authInterceptor first.
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(authInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .build();
                Api api = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(MoshiConverterFactory.create(build))
                        .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory(Schedulers.io()))
                        .client(client)
                        .build()
                        .create(Api.class);
                // Retrofit.create returns a proxy that implements Api, with each method mapped to
                // an HTTP call relative to baseUrl.
                Intrinsics.checkNotNullExpressionValue(api, "Retrofit.Builder()\n     \u2026 .create(Api::class.java)");
                return api;
            }
            // Reached only when the config has no interceptor; the check fails on its null
            // argument and throws, so the throw null after it does not run.
            Intrinsics.checkNotNullParameter(null, "authInterceptor");
            throw null;
        }
        // Same pattern as above, for a null AuthConfig.
        Intrinsics.checkNotNullParameter(null, "auth");
        throw null;
    }

    public ApiFactory(ApiModule apiModule, Provider<AuthConfig> provider) {
        this.module = apiModule;
        this.authProvider = provider;
    }
}
