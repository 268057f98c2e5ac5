// Stands for Google's CCT transport backend: decorate adds the device's details to an event.
package cct;

import android.os.Build;

import java.util.HashMap;

import runtime.EventPayload;

public class TransportFactoryImpl {
    /**
     * Adds only these three; Google's CCT backend also adds locale, time zone and network fields.
     */
    public EventPayload decorate(EventPayload event) {
        HashMap<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("manufacturer", Build.MANUFACTURER);
        return new EventPayload(event.transportName, event.payload, metadata);
    }
}
