// Stands for the FlutterFire messaging plugin's receiver under this renamed name: a holds the
// messages with a notification by id.
package q5;

import java.util.HashMap;

public final class h_2 {
    public static final HashMap a = new HashMap();
}
