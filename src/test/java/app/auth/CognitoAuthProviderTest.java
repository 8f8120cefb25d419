/*
 * Checks that the auth interceptor signs an API call with the same headers the AWS SDK's own
 * AWS4Signer produces, using credentials from a mocked Cognito Identity service. A single
 * MockWebServer answers both the Cognito JSON calls, which it tells apart by their X-Amz-Target
 * header, and the API call. The server's URL is put in the cognito.endpoint system property before
 * the provider is built. The test then signs the same request locally and compares the headers,
 * and finally checks that the identity id reached both the provider and the preferences.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.regions.Regions;

import java.net.URI;

import app.pref.AppPreferences;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CognitoAuthProviderTest {
    private static final String IDENTITY = "ap-northeast-1:0f8e7d6c-0000-4000-8000-123456789abc";

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, and
     * tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Cleared so that the URL of this stopped server does not carry over into later tests in
        // the same JVM.
        System.clearProperty("cognito.endpoint");
        server.shutdown();
    }

    /** Cognito Identity (JSON 1.1) on the same server as the content API. */
    private void serveCognitoAndApi() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String target = request.getHeader("X-Amz-Target");
                if ("AWSCognitoIdentityService.GetId".equals(target)) {
                    return new MockResponse().setBody("{\"IdentityId\":\"" + IDENTITY + "\"}");
                }
                if ("AWSCognitoIdentityService.GetCredentialsForIdentity".equals(target)) {
                    // Expiration is in epoch seconds, one hour ahead, so the served credentials
                    // are not already expired. For example, at 5,000 ms it is 5 + 3600 = 3605.
                    long expiration = System.currentTimeMillis() / 1000 + 3600;
                    return new MockResponse().setBody("{\"IdentityId\":\"" + IDENTITY + "\",\"Credentials\":{"
                            + "\"AccessKeyId\":\"AKIDLOCAL\",\"SecretKey\":\"secretLocal\",\"SessionToken\":\"tokenLocal\","
                            + "\"Expiration\":" + expiration + "}}");
                }
                // Any request without a known target, including the API call itself, gets an empty
                // JSON object.
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        System.setProperty("cognito.endpoint", server.url("/").toString());
    }

    @Test
    public void interceptorAddsTheHeadersAws4SignerComputes() throws Exception {
        serveCognitoAndApi();
        AppPreferences settings = new AppPreferences(RuntimeEnvironment.getApplication());
        AuthConfig auth = new CognitoAuthProvider(RuntimeEnvironment.getApplication(), "ap-northeast-1:pool", Regions.AP_NORTHEAST_1, settings);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(auth.getInterceptor()).build();

        // Attempts 0 to 2 may retry when the dates differ; attempt 3 always reaches the
        // assertions, so there are at most four calls.
        for (int attempt = 0; ; attempt++) {
            client.newCall(new Request.Builder().url(server.url("/product/contents/version")).build()).execute().close();
            // takeRequest blocks until the next recorded request arrives. Any Cognito calls the
            // interceptor made before the API call are skipped, so sent ends up as the API
            // request.
            RecordedRequest sent = server.takeRequest();
            while (sent.getHeader("X-Amz-Target") != null) {
                sent = server.takeRequest();
            }

            DefaultRequest<Void> expected = new DefaultRequest<>("execute-api");
            expected.setEndpoint(URI.create("http://" + server.getHostName() + ":" + server.getPort()));
            expected.setResourcePath("/product/contents/version");
            expected.setHttpMethod(HttpMethodName.GET);
            AWS4Signer signer = new AWS4Signer();
            signer.setServiceName("execute-api");
            signer.setRegionName("ap-northeast-1");
            // Signing uses the same key id, secret and session token the mock served, so equal
            // headers show that the interceptor signed the same canonical request with those
            // credentials.
            signer.sign(expected, new BasicSessionCredentials("AKIDLOCAL", "secretLocal", "tokenLocal"));

            // Signatures carry the time to the second: sign again if the second changed in between.
            if (!expected.getHeaders().get("X-Amz-Date").equals(sent.getHeader("X-Amz-Date")) && attempt < 3) {
                continue;
            }
            // Without this check, an Authorization header missing on both sides would pass the
            // equality loop below.
            assertNotNull(sent.getHeader("Authorization"));
            for (String name : new String[] {"Authorization", "X-Amz-Date", "x-amz-security-token", "Host"}) {
                assertEquals(name, expected.getHeaders().get(name), sent.getHeader(name));
            }
            break;
        }
        // The identity id the mock returned must be visible through the provider and must also be
        // saved in the preferences.
        assertEquals(IDENTITY, auth.getProvider().getIdentityId());
        assertEquals(IDENTITY, settings.getNewIdentityId());
    }
}
