package localserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Starts the local replacements of the outside servers once per JVM and points the app's settings
 * (system properties read where the code holds its placeholder endpoints) at them.
 */
public final class LocalServers {
    private static LocalServers instance;

    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    public final ContentApiServer contentApi;
    public final HttpServer cognito;
    public final HttpServer shadow;

    private LocalServers() throws Exception {
        contentApi = ContentApiServer.start();
        cognito = CognitoIdentityServer.start(0);
        shadow = IotShadowServer.start(0);
        MqttBroker.start();
    }

    /** Points the settings at these servers; again on each get(), as a test may point one elsewhere. */
    private void pointSettings() {
        System.setProperty("content.api.base.url", contentApi.baseUrl());
        System.setProperty("cognito.endpoint", "http://127.0.0.1:" + cognito.getAddress().getPort());
        System.setProperty("iot.data.endpoint", "http://127.0.0.1:" + shadow.getAddress().getPort());
        System.setProperty("iot.mqtt.endpoint", MqttBroker.HOST);
        System.setProperty("venue.stamp.base", contentApi.baseUrl() + "images/");
    }

    public static synchronized LocalServers get() throws Exception {
        if (instance == null) instance = new LocalServers();
        instance.pointSettings();
        return instance;
    }

    /** The venue's check-in station: publishes today's check-in to this install's shadow. */
    public void checkIn() throws Exception {
        MqttBroker.awaitSubscriber("$aws/things/" + CognitoIdentityServer.lastIdentityId + "/shadow/update/delta", 30_000);
        VenueTool.checkIn(CognitoIdentityServer.lastIdentityId, VenueTool.today());
    }

    /** The venue's positioning engine: publishes a position for this install's identity once it listens. */
    public void position(double x, double y) throws Exception {
        MqttBroker.awaitSubscriber("product/position/" + CognitoIdentityServer.lastIdentityId, 30_000);
        VenueTool.position(CognitoIdentityServer.lastIdentityId, (float) x, (float) y);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> read(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return body.isEmpty() ? null : (Map<String, Object>) JSON.fromJson(body);
    }

    static void reply(HttpExchange exchange, int code, Object json, String contentType) throws IOException {
        byte[] bytes = JSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
