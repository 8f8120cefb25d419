/*
 * Local stand-in for the AWS IoT data plane's device shadow REST API: UpdateThingShadow
 * (POST /things/<thing>/shadow) merges the desired and reported state into the thing's stored
 * document, GetThingShadow (GET) returns it, 404 when none exists. Signatures are not checked.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IotShadowServer {
    private static final String JSON = "application/json";
    private static final Map<String, Map<String, Object>> SHADOWS = new ConcurrentHashMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/things/", IotShadowServer::handle);
        server.start();
        return server;
    }

    @SuppressWarnings("unchecked")
    private static void handle(HttpExchange exchange) throws IOException {
        // The query is dropped, so a named shadow (?name=) reads and writes the classic one.
        String[] path = exchange.getRequestURI().getPath().split("/");   // "", things, <thing>, shadow
        if (path.length != 4 || !path[3].equals("shadow")) {
            LocalServers.reply(exchange, 404, Map.of("message", "Not Found"), JSON);
            return;
        }
        String thing = path[2];
        Map<String, Object> shadow = SHADOWS.computeIfAbsent(thing, t -> new LinkedHashMap<>());
        synchronized (shadow) {
            // Any method but GET counts as an update, so DELETE gets 400 here, whereas the real
            // service deletes the shadow.
            if (exchange.getRequestMethod().equals("GET")) {
                if (shadow.isEmpty()) {
                    LocalServers.reply(exchange, 404, Map.of("message", "No shadow exists with name: '" + thing + "'"), JSON);
                } else {
                    LocalServers.reply(exchange, 200, shadow, JSON);
                }
                return;
            }
            Map<String, Object> request = LocalServers.read(exchange);
            Object update = request == null ? null : request.get("state");
            if (!(update instanceof Map)) {
                LocalServers.reply(exchange, 400, Map.of("message", "Missing required node: state"), JSON);
                return;
            }
            // Unlike the real service, no delta or metadata is kept and a request's version is not
            // compared.
            Map<String, Object> state = (Map<String, Object>) shadow.computeIfAbsent("state", k -> new LinkedHashMap<>());
            ((Map<String, Object>) update).forEach((section, values) -> merge(state, section, values));
            long version = ((Number) shadow.getOrDefault("version", 0)).longValue() + 1;
            long timestamp = System.currentTimeMillis() / 1000;
            shadow.put("version", version);
            shadow.put("timestamp", timestamp);
            LocalServers.reply(exchange, 200, Map.of("state", update, "version", version, "timestamp", timestamp), JSON);
        }
    }

    /** A null section or value deletes it, as the shadow service does. */
    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> target, String key, Object value) {
        if (value == null) {
            target.remove(key);
        } else if (value instanceof Map && target.get(key) instanceof Map) {
            ((Map<String, Object>) value).forEach((k, v) -> merge((Map<String, Object>) target.get(key), k, v));
        } else {
            target.put(key, value instanceof Map ? new LinkedHashMap<>((Map<String, Object>) value) : value);
        }
    }
}
