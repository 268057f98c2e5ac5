/*
 * Sends one reply as a JSON POST over HttpURLConnection and reports only whether the status was
 * 2xx. A new connection is opened and closed for each call.
 */
package app.media;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a notification reply to the API server.
 */
public final class ReplySender {
    /** POSTs the JSON body; true when the server answers 2xx. Network errors are thrown. */
    public boolean send(NotificationReplyRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Each timeout is 15 seconds; exceeding either surfaces from send as an IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", request.authorization);
            connection.setRequestProperty("Content-Type", "application/json");
            if (request.features != null) {
                connection.setRequestProperty("X-Telsalor-Features", request.features);
            }
            byte[] body = request.body.getBytes(StandardCharsets.UTF_8);
            // The length counts UTF-8 bytes, not characters: "é" is one char but two bytes. All
            // headers must be set before getOutputStream, which starts the request.
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // Redirects and errors, such as 302 or 404, give false; only 200 to 299 give true.
            return code >= 200 && code < 300;
        } finally {
            // Runs even when writing or reading throws, so the connection is released on every
            // path.
            connection.disconnect();
        }
    }
}
