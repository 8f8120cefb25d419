/*
 * Local stand-in for the AWS IoT MQTT broker: Moquette (plain MQTT on port 1883 for VenueTool, MQTT
 * over WebSocket on 18080) behind a small TLS front on port 443, where the AWS SDK's client
 * connects (wss://<endpoint>:443/mqtt?X-Amz-...). The front drops the signed query from the request
 * line, which Moquette's WebSocket path would refuse, and pipes the bytes through. Nothing is checked.
 * All three listen on a loopback address of this JVM's own (127.x.y.z), which it writes with the endpoint's
 * name into the hosts file named by jdk.net.hosts.file, so that test runs of other checkouts at the same
 * time keep their ports. The client needs that hosts file and broker.jks as its trust store.
 */
package localserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class MqttBroker {
    /** The endpoint the app's MQTT client is given; the hosts file maps it to this JVM's address. */
    public static final String HOST = "local.iot.ap-northeast-1.amazonaws.com";
    public static final int MQTT_PORT = 1883;
    private static final int WEBSOCKET_PORT = 18080;

    /** Starts the broker and its front unless this JVM runs them already (each Robolectric sandbox loads this class anew). */
    public static synchronized void start() throws Exception {
        if (System.getProperty("local.mqtt.address") != null) {
            return;
        }
        String address = "127.0.0.1";
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null) {
            Random random = new Random();
            address = "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "." + (1 + random.nextInt(254));
            Files.write(Paths.get(hosts), (address + " " + HOST + "\n").getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("local.mqtt.address", address);
        Properties p = new Properties();
        p.setProperty("host", address);
        p.setProperty("port", String.valueOf(MQTT_PORT));
        p.setProperty("websocket_port", String.valueOf(WEBSOCKET_PORT));
        p.setProperty("websocket_path", "/mqtt");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        new Server().startServer(new MemoryConfig(p), List.of(new Subscribers()));

        String keyStore = System.getProperty("javax.net.ssl.trustStore", "stubs/server/broker.jks");
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        ServerSocket front = tls.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName(address));
        daemon(() -> {
            while (true) {
                Socket client = front.accept();
                daemon(() -> forward(client));
            }
        });
    }

    /**
     * Waits until a client subscribes to the topic, as the venue's systems serve a device that
     * listens; the subscriptions are kept in system properties, which every Robolectric sandbox shares.
     */
    public static void awaitSubscriber(String topic, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.getProperty(SUBSCRIBER + topic) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    private static final String SUBSCRIBER = "mqtt.subscriber.";

    private static final class Subscribers extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "subscribers";
        }

        @Override
        public void onSessionLoopError(Throwable error) {
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage message) {
            System.setProperty(SUBSCRIBER + message.getTopicFilter(), message.getClientID());
        }

        @Override
        public void onUnsubscribe(InterceptUnsubscribeMessage message) {
            System.clearProperty(SUBSCRIBER + message.getTopicFilter());
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage message) {
            System.getProperties().values().removeIf(message.getClientID()::equals);
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage message) {
            System.getProperties().values().removeIf(message.getClientID()::equals);
        }
    }

    /** Reads the HTTP head, strips the query from the request line, then pipes both ways. */
    private static void forward(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) {
                client.close();
                return;
            }
            head.write(b);
        }
        String request = head.toString(StandardCharsets.ISO_8859_1).replaceFirst("^(\\S+ [^?\\s]*)\\?\\S*", "$1");
        Socket broker = new Socket(client.getLocalAddress(), WEBSOCKET_PORT);
        broker.getOutputStream().write(request.getBytes(StandardCharsets.ISO_8859_1));
        daemon(() -> pipe(broker.getInputStream(), client.getOutputStream(), client));
        pipe(in, broker.getOutputStream(), broker);
    }

    private static void pipe(InputStream in, OutputStream out, Socket target) throws IOException {
        try {
            in.transferTo(out);
        } finally {
            target.close();
        }
    }

    private interface Task {
        void run() throws Exception;
    }

    private static void daemon(Task task) {
        Thread thread = new Thread(() -> {
            try {
                task.run();
            } catch (Exception ignored) {
                // the connection ended
            }
        }, "mqtt-front");
        thread.setDaemon(true);
        thread.start();
    }
}
