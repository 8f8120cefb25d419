package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local stand-in for the content REST API (the real one sits behind API Gateway with SigV4; this one
 * ignores the signature). It serves, under /product/:
 * contents/version, {version}/{locale}/equipment/list and {version}/{locale}/subject/list from the data
 * files in stubs/server/content, and images/* as plain placeholders (one PNG; SVG layers of one solid
 * shape each, coloured by name). "{base}" in the data files becomes this server's base URL.
 */
public final class ContentApiServer implements AutoCloseable {
    private static final Pattern LIST = Pattern.compile("/product/([^/]+)/([^/]+)/(equipment|subject)/list");

    private final HttpServer server;
    private final Path dataDir;

    public ContentApiServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/product/", this::handle);
        server.start();
    }

    /** Starts on a free port with the data files of this source tree. */
    public static ContentApiServer start() throws IOException {
        return new ContentApiServer(0, Paths.get("stubs/server/content"));
    }

    /** The base URL the app's content API setting points at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/product/";
    }

    private String version() throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve("version.txt")), StandardCharsets.UTF_8).trim();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.equals("/product/contents/version")) {
                send(ex, 200, "application/json", ("{\"contentsVersion\":\"" + version() + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Matcher m = LIST.matcher(path);
            if (m.matches()) {
                Path file = dataDir.resolve(m.group(3) + "-" + m.group(2) + ".json");
                if (!m.group(1).equals(version()) || !Files.exists(file)) {
                    send(ex, 404, "application/json", "{\"code\":\"NotFound\",\"errorMessage\":\"no contents for this version and locale\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", baseUrl());
                send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/product/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", Files.readAllBytes(dataDir.resolve("placeholder.png")));
                return;
            }
            if (path.startsWith("/product/images/") && path.endsWith(".svg")) {
                String name = path.substring("/product/images/".length());
                String colour = String.format("#%06X", (name.hashCode() & 0x7F7F7F) + 0x404040);
                String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"200\" viewBox=\"0 0 200 200\">"
                        + "<circle cx=\"100\" cy=\"100\" r=\"" + (name.startsWith("base") ? 90 : 40) + "\" fill=\"" + colour + "\"/></svg>";
                send(ex, 200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 404, "application/json", "{\"code\":\"NotFound\",\"errorMessage\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
