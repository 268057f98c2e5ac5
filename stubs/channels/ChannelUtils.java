// Stands for the HTTP library's closeQuietly under this renamed name.
package channels;

import java.io.Closeable;

public abstract class ChannelUtils {
    /** Closes, ignoring an IOException; a RuntimeException still reaches the caller. */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
