// Stands for the FlutterFire messaging plugin's receiver under this renamed name: a is its map of
// messages with a notification by id (FcmDeliveryTask reads it; the messages go to q5.i_2).
package q5;

import java.util.HashMap;

public final class h_2 {
    public static final HashMap a = new HashMap();
}
