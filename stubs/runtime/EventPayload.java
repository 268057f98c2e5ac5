// Stands for Google's transport runtime event: its transport, payload and metadata.
package runtime;

import java.util.HashMap;

public class EventPayload {
    public final String transportName;
    public final byte[] payload;
    public final HashMap<String, String> metadata;

    public EventPayload(String transportName, byte[] payload, HashMap<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }
}
