// Stands for the FlutterFire messaging plugin's FlutterFirebaseMessagingStore (in a renamed
// package): messages with a notification, kept by id so the Dart side can find the one a
// notification tap opened.
package q5;

import java.util.LinkedHashMap;

import Y3.RemoteMessage;

public final class FlutterFirebaseMessagingStore {
    private static final FlutterFirebaseMessagingStore instance = new FlutterFirebaseMessagingStore();
    public final LinkedHashMap<String, RemoteMessage> messages = new LinkedHashMap<>();

    public static FlutterFirebaseMessagingStore getInstance() {
        return instance;
    }

    /**
     * Kept in memory only; FlutterFire's store writes each message to shared preferences.
     */
    public synchronized void storeFirebaseMessage(RemoteMessage message) {
        messages.put(message.getMessageId(), message);
    }
}
