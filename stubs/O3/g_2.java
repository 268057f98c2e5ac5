// Stands for Firebase encoders' map-entry field names under this renamed name.
package O3;

import L3.c_2;

public final class g_2 {
    public static final c_2 g = new c_2("key");
    public static final c_2 h = new c_2("value");
}
