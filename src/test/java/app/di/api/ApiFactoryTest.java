/*
 * Points the API base URL at a fresh local server through a system property and builds the client
 * with an AuthConfig whose interceptor adds an Authorization header. One test queues three JSON
 * bodies, then checks the request paths and the header. It also checks how nested JSON, including
 * absent and explicit-null fields, maps onto the Equipment, Assy and Subject models. The other
 * test checks that a 404 with an error body fails the call with an ApiException. start() and
 * stop() pair up, so each test gets its own server and leaves no property set.
 */
package app.di.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amazonaws.auth.CognitoCredentialsProvider;

import java.util.List;

import app.auth.AuthConfig;
import app.network.ApiException;
import io.reactivex.observers.TestObserver;
import jp.melbenix.dreamlinerexplorer.api.Api;
import jp.melbenix.dreamlinerexplorer.model.api.Assy;
import jp.melbenix.dreamlinerexplorer.model.api.Equipment;
import jp.melbenix.dreamlinerexplorer.model.api.Subject;
import okhttp3.Interceptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The content API client as ApiFactory builds it, against a local MockWebServer. */
public class ApiFactoryTest {
    /**
     * The server answers queued responses first in, first out, so the order of enqueue calls must
     * match the order of API calls.
     */
    private final MockWebServer server = new MockWebServer();
    private Api api;

    @Before
    public void start() throws Exception {
        server.start();
        // The property is JVM-wide, so it is set before ApiFactory builds the client and cleared
        // in stop(). With the /product/ prefix, every path starts there, for example
        // /product/contents/version.
        System.setProperty("content.api.base.url", server.url("/product/").toString());
        AuthConfig auth = new AuthConfig() {
            @Override
            public Interceptor getInterceptor() {
                // Adds Authorization: signed to each outgoing request, so the recorded request
                // shows whether the factory's client runs this interceptor.
                return chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "signed").build());
            }

            @Override
            public CognitoCredentialsProvider getProvider() {
                // No Cognito provider is supplied; these tests only look at the interceptor's
                // header.
                return null;
            }
        };
        api = (Api) new ApiFactory(new ApiModule(), () -> auth).get();
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("content.api.base.url");
        server.shutdown();
    }

    @Test
    public void contentsParseIntoModels() throws Exception {
        // Three bodies for the three calls below, served in this order: version, equipment list,
        // subject list.
        server.enqueue(new MockResponse().setBody("{\"contentsVersion\":\"v3\"}"));
        // assyCollectionTopSvgURLString is absent and the sub-assembly has no youtubeURLString, so
        // both must read back as null; nameKana is an explicit null.
        server.enqueue(new MockResponse().setBody("[{\"id\":1,\"name\":\"Seat\",\"note\":\"n\",\"iconImageURLString\":\"i\","
                + "\"equipmentCollectionSvgURLString\":\"e\",\"assyCollectionBaseSvgURLString\":\"b\",\"assemblies\":[{\"id\":11,"
                + "\"name\":\"Arm\",\"nameKana\":null,\"note\":\"a\",\"imageURLString\":\"ai\",\"collectionImageURLString\":\"ac\","
                + "\"collectionLayerOrder\":2,\"coordinateX\":0.25,\"coordinateY\":0.75,\"groupingAssyId\":10,\"subAssemblies\":["
                + "{\"id\":111,\"assyId\":11,\"assyName\":\"Arm\",\"title\":\"t\",\"note\":\"s\",\"imageURLString\":\"si\",\"hlsURLString\":\"h\"}]}]}]"));
        server.enqueue(new MockResponse().setBody("[{\"id\":5,\"title\":\"Wings\",\"note\":\"w\",\"collectionImageURLString\":\"c\","
                + "\"uiColorHex\":\"#112233\",\"fontColorHex\":\"#ffffff\",\"topics\":[{\"id\":51,\"title\":\"Flap\",\"note\":\"f\","
                + "\"imageURLString\":\"fi\",\"youtubeURLString\":\"y\",\"assyId\":11}]}]"));

        assertEquals("v3", api.contentsVersion().blockingGet().getContentsVersion());
        // The version v3 and the language code become path segments, giving
        // /product/v3/ja/equipment/list.
        List<Equipment> equipments = api.equipments("v3", "ja").blockingGet();
        List<Subject> subjects = api.subjects("v3", "en").blockingGet();

        // takeRequest hands back requests in arrival order; the header is checked on the first one
        // only.
        RecordedRequest version = server.takeRequest();
        assertEquals("/product/contents/version", version.getPath());
        assertEquals("signed", version.getHeader("Authorization"));
        assertEquals("/product/v3/ja/equipment/list", server.takeRequest().getPath());
        assertEquals("/product/v3/en/subject/list", server.takeRequest().getPath());

        Equipment seat = equipments.get(0);
        assertNull(seat.getAssyCollectionTopSvgURLString());
        Assy arm = seat.getAssemblies().get(0);
        // A delta of 0 is exact here, since 0.75 is representable in binary floating point.
        assertEquals(0.75, arm.getCoordinateY(), 0);
        assertEquals(Integer.valueOf(10), arm.getGroupingAssyId());
        assertEquals("h", arm.getSubAssemblies().get(0).getHlsURLString());
        assertNull(arm.getSubAssemblies().get(0).getYoutubeURLString());
        assertEquals("#112233", subjects.get(0).getUiColorHex());
        assertEquals(Integer.valueOf(11), subjects.get(0).getTopics().get(0).getAssyId());
    }

    @Test
    public void errorBodySurfacesAsApiException() throws Exception {
        // A 404 whose body has the API's error shape, with code and errorMessage.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"code\":\"E404\",\"errorMessage\":\"no such version\"}"));
        TestObserver<List<Equipment>> call = api.equipments("v9", "en").test();
        // await waits for the terminal event, so assertError sees the outcome of the request.
        call.await();
        // The exception's message is the body's errorMessage text, not the status or the code
        // field.
        call.assertError(e -> e instanceof ApiException && "no such version".equals(e.getMessage()));
    }
}
