// Stands for the callkit plugin's entry point: the events it sends towards the Dart side.
package com.hiennv.flutter_callkit_incoming;

import java.util.ArrayList;

public class FlutterCallkitIncomingPlugin {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        // Events sent towards the Dart side, in order.
        public final ArrayList events = new ArrayList();

        public void a(Object data) {
            events.add(data);
        }

        public void b(Object data) {
            events.add(data);
        }
    }
}
