// Stands for the callkit plugin's telecom Connection: live connections are found by call id, and
// the telecom stand-in (android.telecom.TelecomAudioRoutes) applies their route requests to their
// audio state.
package com.hiennv.flutter_callkit_incoming;

import android.telecom.CallAudioState;
import android.telecom.Connection;
import android.telecom.TelecomAudioRoutes;

import java.util.concurrent.ConcurrentHashMap;

public class CallkitConnection extends Connection {
    public static final Companion Companion = new Companion();

    public final String id;

    public CallkitConnection(String id, CallAudioState audioState) {
        this.id = id;
        TelecomAudioRoutes.attach(this, audioState);
        Companion.live.put(id, this);
    }

    public static final class Companion {
        public final ConcurrentHashMap<String, CallkitConnection> live = new ConcurrentHashMap<>();

        public CallkitConnection find(String id) {
            return live.get(id);
        }
    }
}
