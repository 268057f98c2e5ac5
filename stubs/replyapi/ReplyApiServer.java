// Stands for the app's reply API server: a JDK HttpServer on 127.0.0.1 (a free port) that takes
// POST /channels/<id>/messages with the token it was started with, answers 200, 401 (other
// token) or 400 (body not a JSON object), and keeps what it received for its caller to read.
package replyapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplyApiServer {
    /** One request as received: its path, Authorization and features headers, and body. */
    public static class Received {
        public final String path;
        public final String authorization;
        public final String features;
        public final String body;

        Received(String path, String authorization, String features, String body) {
            this.path = path;
            this.authorization = authorization;
            this.features = features;
            this.body = body;
        }
    }

    public final String token;
    public final HttpServer server;
    public final List<Received> received = new CopyOnWriteArrayList<>();

    public ReplyApiServer(String token) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to store as the account's apiBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getRawPath();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        received.add(new Received(path, authorization, exchange.getRequestHeaders().getFirst("X-Telsalor-Features"), body));
        int status;
        if (!"POST".equals(exchange.getRequestMethod()) || !path.matches("/channels/[^/]+/messages")) {
            status = 404;
        } else if (!token.equals(authorization)) {
            status = 401;
        } else {
            try {
                new JSONObject(body);
                status = 200;
            } catch (JSONException e) {
                status = 400;
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }
}
