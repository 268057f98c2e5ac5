// Stands for the FlutterFire messaging plugin's message store under this renamed name: messages with
// a notification, kept by id so the Dart side can find the one a notification tap opened.
package q5;

import java.util.LinkedHashMap;

import Y3.x_2;

public final class i_2 {
    private static final i_2 instance = new i_2();
    public final LinkedHashMap<String, x_2> messages = new LinkedHashMap<>();

    public static i_2 b() {
        return instance;
    }

    public synchronized void g(x_2 message) {
        messages.put(message.c(), message);
    }
}
