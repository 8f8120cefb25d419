package app.iot;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager$1;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttTopic;
import com.amazonaws.mobileconnectors.iot.MqttManagerConnectionState;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.nio.charset.Charset;

import app.auth.AuthConfig;

import l.a.n_2;

import n.k_2;
import app.util.arrays.g_2;
import app.util.arrays.o_2;

import q.b.a.a.a.j_2;

/**
 * Wraps an AWS IoT MQTT manager for one identity. Each incoming payload is decoded into T with the
 * JSON adapter, and connection statuses and decoded messages are exposed as streams.
 */
public final class MqttChannel<T> implements ShadowDeltaClient<T> {
    public final AuthConfig auth;
    public final JsonAdapter<T> adapter;

    public AWSIotMqttManager manager;
    public final l.a.b0.b<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> statusSubject = new l.a.b0.b<>();
    public final l.a.b0.b<T> messageSubject = new l.a.b0.b<>();

    @Override
    public n_2<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getStatuses() {
        return statusStream;
    }

    @Override
    public n_2<T> getMessages() {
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
    public final n_2<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> statusStream = statusSubject;
    public final n_2<T> messageStream = messageSubject;

    @Override
    public void connect(n.q.b.a<k_2> callback) {
        // Shared flag so the callback runs only for the first Connected status. Later Connected
        // statuses after a reconnect do not call it again.
        final o_2 connected = new o_2();
        connected.b = false;
        // A previous manager goes through c(), the same call disconnect uses, before it is
        // replaced.
        AWSIotMqttManager m = this.manager;
        if (m != null) {
            m.c();
        }
        // reading a static field makes sure AWSIotMqttManager is initialised
        Object managerStatic = AWSIotMqttManager.y;
        // The client id is the credentials provider's identity id, so each identity gets its own
        // manager.
        String clientId = auth.getProvider().getIdentityId();
        g_2.b(clientId, "auth.provider.identityId");
        final AWSIotMqttManager manager = new AWSIotMqttManager(clientId, "mqtt-endpoint.example");
        manager.i_3 = 10;
        manager.k = 3;
        manager.l = 10;
        // This is stored before connecting, so subscribe and unsubscribe reach this manager while
        // the connection is still being made.
        this.manager = manager;

        final AWSIotMqttClientStatusCallback local = new AWSIotMqttClientStatusCallback() {
            @Override
            public final void a(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable) {
                // Every status is forwarded, including those after the first Connected. Only the
                // callback is gated.
                statusSubject.e(status);
                logStatus("status: " + status);
                if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
                    if (!connected.b) {
                        connected.b = true;
                        callback.a();
                    }
                }
            }
        };

        manager.u = auth.getProvider();
        // This check runs after this.manager already points to the new manager. A null provider
        // therefore throws with the old manager already replaced.
        if (manager.u == null) {
            throw new IllegalArgumentException("credentials provider cannot be null");
        }

        manager.f_3 = local;
        // A fresh manager is expected to be Disconnected; otherwise no connect thread is started
        // and the method returns here.
        if (!MqttManagerConnectionState.Disconnected.equals(manager.x)) {
            manager.h(null);
            return;
        }
        // the manager's own connect runnable, run on a separate thread
        AWSIotMqttManager$1 thread = new AWSIotMqttManager$1(manager);
        // connect returns before any status arrives. The callback runs later, from the status
        // callback, never inside connect.
        new Thread(thread, "Mqtt Connect Thread").start();
    }

    private final void logStatus(String status) {
    }

    @Override
    public void subscribe(final String topic) {
        // A null topic never gets past this block, because throw null raises NullPointerException.
        if (topic == null) {
            g_2.e("topic");
            throw null;
        }
        AWSIotMqttManager m = manager;
        if (m != null) {
            // QOS1 may deliver a message more than once, so messageStream can emit the same
            // decoded value twice.
            final AWSIotMqttQos qos = AWSIotMqttQos.QOS1;
            final AWSIotMqttNewMessageCallback local = new AWSIotMqttNewMessageCallback() {
                @Override
                public final void a(String receivedTopic, byte[] data) throws IOException {
                    g_2.b(data, "data");
                    // The payload is decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    String s = new String(data, Charset.defaultCharset());
                    // The subscribed topic is passed on, not receivedTopic. For a wildcard
                    // subscription the two can differ.
                    parse(topic, s);
                }
            };
            // An empty topic throws IllegalArgumentException and nothing is registered.
            if (topic.isEmpty()) {
                throw new IllegalArgumentException("topic is null or empty");
            }
            q.b.a.a.a.e client = m.a_4;
            // With no client on the manager, the subscription is skipped and the topic is not
            // recorded.
            if (client != null) {
                try {
                    int qosValue = qos.g();
                    client.c(new String[]{topic}, new int[]{qosValue}, null, null);
                } catch (j_2 exception) {
                    throw new AmazonClientException("Client error when subscribing.", exception);
                }
                // The topic is recorded only after the client call succeeds, so a failed subscribe
                // leaves no entry.
                AWSIotMqttTopic mqttTopic = new AWSIotMqttTopic(topic, qos, local);
                m.g_4.put(topic, mqttTopic);
            }
        }
    }

    private final void parse(String topic, String s) throws IOException {
        // fromJson may throw IOException, which propagates out of the message callback.
        T target = adapter.fromJson(s);
        StringBuilder b = new StringBuilder();
        b.append("parse payload in ");
        b.append(topic);
        b.append(" \n ");
        b.append(target);
        b.toString();
        // A JSON null payload decodes to null and is not emitted.
        if (target != null) {
            messageSubject.e(target);
        }
    }

    @Override
    public void unsubscribe(String topic) {
        if (topic == null) {
            g_2.e("topic");
            throw null;
        }
        AWSIotMqttManager m = manager;
        if (m != null) {
            try {
                // This check is inside the try, but IllegalArgumentException is not caught below.
                // An empty topic therefore escapes and disconnect is skipped.
                if (topic.isEmpty()) {
                    throw new IllegalArgumentException("topic is null or empty");
                }
                q.b.a.a.a.e client = m.a_4;
                if (client != null) {
                    try {
                        client.d(topic);
                    } catch (j_2 mqttException) {
                        throw new AmazonClientException("Client error while unsubscribing.", mqttException);
                    }
                    // The topic is removed only after the client unsubscribe succeeds.
                    m.g_4.remove(topic);
                }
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
            m.c();
        }
    }
}
