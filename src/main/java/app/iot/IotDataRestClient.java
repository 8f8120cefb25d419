/*
 * Pushes a shadow state to a thing over the AWS IoT Data service. updateShadow returns a
 * Completable that, on an io thread, serializes the state to JSON with the Moshi request adapter,
 * wraps it as the request payload and sends it through a client built lazily on the first send.
 * That client, created once and reused by later sends, and the request adapter are the only state
 * kept between calls.
 */
package app.iot;

import com.amazonaws.services.iotdata.AWSIotDataClient;
import com.amazonaws.services.iotdata.model.UpdateThingShadowRequest;
import com.amazonaws.services.iotdata.model.UpdateThingShadowResult;
import com.squareup.moshi.JsonAdapter;

import java.nio.ByteBuffer;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.LazyKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthConfig;

/**
 * Sends thing shadow updates over the AWS IoT Data REST API.
 */
final public class IotDataRestClient<T, S> implements ShadowRestClient<T, S> {

    @Override
    public Completable updateShadow(final String thing, final S shadow) {
        // A null thing fails at call time, before anything is subscribed.
        if (thing == null) {
            Intrinsics.checkNotNullParameter(thing, "thing");
            throw null;
        }

        // Nothing is sent until the Completable is subscribed; subscribeOn moves the blocking SDK
        // call off the subscribing thread.
        Completable updateCompletable = Single.just(thing)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(new Function<String, CompletableSource>() {
                @Override
                public CompletableSource apply(String input) {
                    String it = (String) input;
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    }
                    new StringBuilder("updateThing start: ").append(thing).append(' ').append((Object) shadow).toString();
                    UpdateThingShadowRequest requestVoid = new UpdateThingShadowRequest();
                    UpdateThingShadowRequest it2 = requestVoid;
                    it2.setThingName(it);
                    Intrinsics.checkNotNullExpressionValue(it2, "request");
                    String json = IotDataRestClient.this.requestAdapter.toJson(shadow);
                    Intrinsics.checkNotNullExpressionValue(json, "requestJsonAdapter.toJson(state)");

                    // The payload is the UTF-8 bytes of the JSON text, wrapped in a ByteBuffer
                    // without copying.
                    byte[] value = json.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).getBytes(charset)");
                    ByteBuffer srcBuf = ByteBuffer.wrap(value);
                    it2.setPayload(srcBuf);
                    // The first send builds the client through IotDataClientInitializer; Kotlin
                    // lazy is synchronized by default, so concurrent first sends share one client.
                    AWSIotDataClient client = (AWSIotDataClient) IotDataRestClient.this.clientLazy.getValue();

                    // Marshals and sends the shadow update (POST /things/<it>/shadow).
                    UpdateThingShadowResult result = client.updateThingShadow(requestVoid);

                    // A null result becomes a NullPointerException error; exceptions thrown by the
                    // SDK call reach subscribers as errors through flatMapCompletable.
                    if (result != null) {
                        return Completable.complete();
                    } else {
                        return Completable.error(new NullPointerException());
                    }
                }
            });

        Intrinsics.checkNotNullExpressionValue(updateCompletable, "Single.just(thing)\n     \u2026          }\n            }");
        return updateCompletable;
    }


    /**
     * Holds the AWSIotDataClient untyped, so it is cast after getValue.
     */
    public final kotlin.Lazy clientLazy;
    public final JsonAdapter<S> requestAdapter;

    public IotDataRestClient(AuthConfig authConfig, final String thingName, JsonAdapter<T> responseAdapter, JsonAdapter<S> requestAdapter) {
        this.requestAdapter = requestAdapter;
        this.clientLazy = LazyKt.lazy(new IotDataClientInitializer(authConfig, thingName));
    }
}
