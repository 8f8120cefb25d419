package app.iot;

import com.amazonaws.DefaultRequest;
import com.amazonaws.Response;
import com.amazonaws.http.ExecutionContext;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.http.JsonResponseHandler;
import com.amazonaws.services.iotdata.AWSIotDataClient;
import com.amazonaws.services.iotdata.model.UpdateThingShadowRequest;
import com.amazonaws.services.iotdata.model.UpdateThingShadowResult;
import com.amazonaws.services.iotdata.model.transform.UpdateThingShadowResultJsonUnmarshaller;
import com.amazonaws.util.AWSRequestMetrics;
import com.amazonaws.util.StringUtils;
import com.squareup.moshi.JsonAdapter;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import app.auth.AuthConfig;

/**
 * Sends thing shadow updates over the AWS IoT Data REST API, building and timing the HTTP request
 * by hand.
 */
final public class IotDataRestClient<T, S> implements ShadowRestClient<T, S> {

    @Override
    public l.a.b updateShadow(final String thing, final S shadow) {
        if (thing == null) {
            n.q.c.g_2.e("thing");
            throw null;
        }

        // The thing name is fed into the chain and read back below as it.
        l.a.b updateCompletable = new l.a.y.e.e.e<>(thing)
            .g(l.a.a0.a.b)
            .e(new l.a.x.e() {
                @Override
                public Object apply(Object input) {
                    String it = (String) input;
                    if (it == null) {
                        n.q.c.g_2.e("it");
                        throw null;
                    }
                    new StringBuilder("updateThing start: ").append(thing).append(' ').append((Object) shadow).toString();
                    UpdateThingShadowRequest requestVoid = new UpdateThingShadowRequest();
                    UpdateThingShadowRequest it2 = requestVoid;
                    it2.c = it;
                    n.q.c.g_2.b(it2, "request");
                    // shadow is serialized with the request adapter; its bytes become the request
                    // payload.
                    String json = IotDataRestClient.this.requestAdapter.toJson(shadow);
                    n.q.c.g_2.b(json, "requestJsonAdapter.toJson(state)");

                    byte[] value = json.getBytes(n.v.a.a);
                    n.q.c.g_2.b(value, "(this as java.lang.String).getBytes(charset)");
                    ByteBuffer srcBuf = ByteBuffer.wrap(value);
                    it2.d = srcBuf;
                    AWSIotDataClient client = (AWSIotDataClient) IotDataRestClient.this.clientLazy.getValue();

                    // Marshal and send the shadow update, timing both steps in the request metrics.
                    ExecutionContext context = client.d(requestVoid);
                    AWSRequestMetrics metrics = context.a;
                    metrics.f(AWSRequestMetrics.Field.ClientExecuteTime);
                    DefaultRequest request = null;
                    Response response = null;
                    UpdateThingShadowResult result;
                    try {
                        metrics.f(AWSRequestMetrics.Field.RequestMarshallTime);
                        try {
                            DefaultRequest marshalled = new DefaultRequest(requestVoid, "AWSIotData");
                            marshalled.g_4 = HttpMethodName.POST;
                            String name = requestVoid.c;
                            if (name == null) {
                                name = "";
                            } else {
                                Charset charset = StringUtils.a;
                            }
                            // A null name yields "/things//shadow"; "device1" yields
                            // "/things/device1/shadow".
                            marshalled.a_4 = "/things/{thingName}/shadow".replace("{thingName}", name);
                            // Must be read before payload.get below, which moves the buffer
                            // position to its limit and leaves remaining() at zero.
                            String contentLength = Integer.toString(requestVoid.d.remaining());
                            marshalled.c.put("Content-Length", contentLength);
                            ByteBuffer payload = requestVoid.d;
                            // Copying drains requestVoid.d, so the same request object cannot be
                            // sent again with its body.
                            byte[] bytes = new byte[payload.remaining()];
                            payload.get(bytes);
                            marshalled.h = new ByteArrayInputStream(bytes);
                            // A Content-Type already set is kept; only a missing one gets the AWS
                            // JSON 1.0 type.
                            if (!marshalled.c.containsKey("Content-Type")) {
                                marshalled.c.put("Content-Type", "application/x-amz-json-1.0");
                            }
                            request = marshalled;
                            request.a(metrics);
                        } finally {
                            // Marshalling time is closed even when building the request throws.
                            metrics.b(AWSRequestMetrics.Field.RequestMarshallTime);
                        }
                        UpdateThingShadowResultJsonUnmarshaller unmarshaller = new UpdateThingShadowResultJsonUnmarshaller();
                        response = client.i(request, new JsonResponseHandler<>(unmarshaller), context);
                        result = (UpdateThingShadowResult) response.a;
                    } finally {
                        // Runs on success or failure, so request and response may still be null
                        // when passed on here.
                        metrics.b(AWSRequestMetrics.Field.ClientExecuteTime);
                        client.e(metrics, request, response, true);
                    }

                    // A null unmarshalled result is not thrown; it is returned wrapped around a
                    // NullPointerException.
                    if (result != null) {
                        return l.a.y.e.a.d_2.a;
                    } else {
                        return new l.a.y.e.a.e(new NullPointerException());
                    }
                }
            });

        n.q.c.g_2.b(updateCompletable, "Single.just(thing)\n     \u2026          }\n            }");
        return updateCompletable;
    }


    public final n.c clientLazy;
    public final JsonAdapter<S> requestAdapter;

    public IotDataRestClient(AuthConfig authConfig, final String thingName, JsonAdapter<T> responseAdapter, JsonAdapter<S> requestAdapter) {
        this.requestAdapter = requestAdapter;
        // The AWS client comes from IotDataClientInitializer with this auth config and thingName.
        this.clientLazy = l.a.z.a.K(new IotDataClientInitializer(authConfig, thingName));
    }
}
