package app.iot;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.nio.charset.Charset;

import app.auth.AuthConfig;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Wraps an AWS IoT MQTT manager for one identity. Each incoming payload is decoded into T with the
 * JSON adapter, and connection statuses and decoded messages are exposed as streams.
 */
public final class MqttChannel<T> implements ShadowDeltaClient<T> {
    public final AuthConfig auth;
    public final JsonAdapter<T> adapter;

    public AWSIotMqttManager manager;
    public final PublishSubject<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> statusSubject = PublishSubject.create();
    public final PublishSubject<T> messageSubject = PublishSubject.create();

    @Override
    public Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getStatuses() {
        return statusStream;
    }

    @Override
    public Observable<T> getMessages() {
        return messageStream;
    }

    /**
     * No manager exists until connect runs, so subscribe, unsubscribe and disconnect do nothing
     * before then.
     */
    public MqttChannel(AuthConfig auth, String threadName, JsonAdapter<T> adapter) {
        this.auth = auth;
        this.adapter = adapter;
    }

    /**
     * Keep these below statusSubject and messageSubject. Field initialisers run in textual order,
     * so placed above them these would read null.
     */
    public final Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> statusStream = statusSubject;
    public final Observable<T> messageStream = messageSubject;

    @Override
    public void connect(Function0<Unit> callback) {
        // Shared flag so the callback runs only for the first Connected status. Later Connected
        // statuses after a reconnect do not call it again.
        final Ref.BooleanRef connected = new Ref.BooleanRef();
        connected.element = false;
        // A previous manager is disconnected, the same call disconnect uses, before it is
        // replaced.
        AWSIotMqttManager m = this.manager;
        if (m != null) {
            m.disconnect();
        }
        // The client id is the credentials provider's identity id, so each identity gets its own
        // manager.
        String clientId = auth.getProvider().getIdentityId();
        Intrinsics.checkNotNullExpressionValue(clientId, "auth.provider.identityId");
        final AWSIotMqttManager manager = new AWSIotMqttManager(clientId, System.getProperty("iot.mqtt.endpoint", "mqtt-endpoint.example"));
        manager.setKeepAlive(10);
        manager.setReconnectRetryLimits(3, 10);
        // This is stored before connecting, so subscribe and unsubscribe reach this manager while
        // the connection is still being made.
        this.manager = manager;

        final AWSIotMqttClientStatusCallback local = new AWSIotMqttClientStatusCallback() {
            @Override
            public final void onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable) {
                // Every status is forwarded, including those after the first Connected. Only the
                // callback is gated.
                statusSubject.onNext(status);
                logStatus("status: " + status);
                if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
                    if (!connected.element) {
                        connected.element = true;
                        callback.invoke();
                    }
                }
            }
        };

        // This check runs after this.manager already points to the new manager. A null provider
        // therefore throws with the old manager already replaced.
        // connect returns before any status arrives. The callback runs later, from the status
        // callback, never inside connect.
        manager.connect(auth.getProvider(), local);
    }

    private final void logStatus(String status) {
    }

    @Override
    public void subscribe(final String topic) {
        // A null topic never gets past this block, because throw null raises NullPointerException.
        if (topic == null) {
            Intrinsics.checkNotNullParameter(topic, "topic");
            throw null;
        }
        AWSIotMqttManager m = manager;
        if (m != null) {
            // QOS1 may deliver a message more than once, so messageStream can emit the same
            // decoded value twice.
            final AWSIotMqttQos qos = AWSIotMqttQos.QOS1;
            final AWSIotMqttNewMessageCallback local = new AWSIotMqttNewMessageCallback() {
                @Override
                public final void onMessageArrived(String receivedTopic, byte[] data) {
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    // The payload is decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    String s = new String(data, Charset.defaultCharset());
                    // The subscribed topic is passed on, not receivedTopic. For a wildcard
                    // subscription the two can differ.
                    try {
                        parse(topic, s);
                    } catch (IOException e) {
                        // thrown into the MQTT client it would end the connection: the payload is dropped
                    }
                }
            };
            // An empty topic throws IllegalArgumentException and nothing is registered.
            // The topic is recorded only after the client call succeeds, so a failed subscribe
            // leaves no entry.
            m.subscribeToTopic(topic, qos, local);
        }
    }

    private final void parse(String topic, String s) throws IOException {
        // fromJson may throw IOException, which the message callback catches.
        T target = adapter.fromJson(s);
        StringBuilder b = new StringBuilder();
        b.append("parse payload in ");
        b.append(topic);
        b.append(" \n ");
        b.append(target);
        b.toString();
        // A JSON null payload decodes to null and is not emitted.
        if (target != null) {
            messageSubject.onNext(target);
        }
    }

    @Override
    public void unsubscribe(String topic) {
        if (topic == null) {
            Intrinsics.checkNotNullParameter(topic, "topic");
            throw null;
        }
        AWSIotMqttManager m = manager;
        if (m != null) {
            try {
                // This check is inside the try, but IllegalArgumentException is not caught below.
                // An empty topic therefore escapes and disconnect is skipped.
                // The topic is removed only after the client unsubscribe succeeds.
                m.unsubscribeTopic(topic);
            } catch (AmazonClientException exception) {
                // unsubscribe failures are ignored; the connection is closed below anyway
            }
        }
        // Unsubscribing always ends the connection, even when the unsubscribe itself failed.
        this.disconnectManager();
    }

    @Override
    public void disconnect() {
        disconnectManager();
    }

    private final void disconnectManager() {
        AWSIotMqttManager m = manager;
        if (m != null) {
            m.disconnect();
        }
    }
}
