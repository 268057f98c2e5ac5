// Stands for Firebase encoders' JSON encoder config under this renamed name: e is the default
// fallback, which refuses any type it is handed.
package N3;

import app.json.ObjectEncoder;

public final class d_2 {
    public static final ObjectEncoder e = new ObjectEncoder(0);
}
