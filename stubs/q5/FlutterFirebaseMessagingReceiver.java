// Stands for the FlutterFire messaging plugin's FlutterFirebaseMessagingReceiver (in a renamed
// package): notifications is its map of messages with a notification by id (FcmDeliveryTask reads
// it; the messages go to q5.FlutterFirebaseMessagingStore).
package q5;

import java.util.HashMap;

public final class FlutterFirebaseMessagingReceiver {
    public static final HashMap notifications = new HashMap();
}
