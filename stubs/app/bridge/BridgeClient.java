// Stands for a services client: the calls still waiting for their end.
package app.bridge;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class BridgeClient {
    public static final Charset charset = StandardCharsets.UTF_8;
    public final Set<ResultCallback> pending = new HashSet<>();

    /** Ends the call answered through callback: it is no longer pending. */
    public void finish(ResultCallback callback, boolean success) {
        pending.remove(callback);
    }
}
