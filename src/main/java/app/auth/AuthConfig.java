package app.auth;

import com.amazonaws.auth.CognitoCredentialsProvider;

import o.w;

/**
 * The interceptor and the credentials provider come from one caching credentials provider in
 * CognitoAuthProvider.
 */
public interface AuthConfig {
    w getInterceptor();

    CognitoCredentialsProvider getCredentialsProvider();

}
