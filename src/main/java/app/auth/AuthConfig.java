/*
 * Exposes an OkHttp interceptor and a Cognito credentials provider to callers.
 */
package app.auth;

import com.amazonaws.auth.CognitoCredentialsProvider;

import okhttp3.Interceptor;

public interface AuthConfig {
    Interceptor getInterceptor();

    CognitoCredentialsProvider getProvider();

}
