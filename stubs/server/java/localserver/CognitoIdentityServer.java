/*
 * Local stand-in for Amazon Cognito Identity (unauthenticated identities of an identity pool): answers
 * GetId with a fresh identity id and GetCredentialsForIdentity with plain temporary credentials, over
 * the AWS JSON 1.1 protocol (POST /, operation in the X-Amz-Target header). Signatures are not checked.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;

public final class CognitoIdentityServer {
    private static final String JSON_11 = "application/x-amz-json-1.1";
    /** The identity id handed out last: this install's, for the venue tool. */
    public static volatile String lastIdentityId;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", CognitoIdentityServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        Map<String, Object> request = LocalServers.read(exchange);
        if (target.endsWith(".GetId")) {
            lastIdentityId = "ap-northeast-1:" + UUID.randomUUID();
            LocalServers.reply(exchange, 200, Map.of("IdentityId", lastIdentityId), JSON_11);
        } else if (target.endsWith(".GetCredentialsForIdentity") && request != null && request.get("IdentityId") != null) {
            Map<String, Object> credentials = Map.of(
                    "AccessKeyId", "ASIA" + random(16),
                    "SecretKey", random(40),
                    "SessionToken", random(64),
                    "Expiration", System.currentTimeMillis() / 1000 + 3600);
            LocalServers.reply(exchange, 200, Map.of("IdentityId", request.get("IdentityId"), "Credentials", credentials), JSON_11);
        } else {
            LocalServers.reply(exchange, 400, Map.of("__type", "InvalidParameterException", "message", "unsupported: " + target), JSON_11);
        }
    }

    private static String random(int length) {
        StringBuilder s = new StringBuilder();
        while (s.length() < length) {
            s.append(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        }
        return s.substring(0, length);
    }
}
