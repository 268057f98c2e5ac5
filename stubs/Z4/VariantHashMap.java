// Stands for the Flutter engine's small HashMap under this renamed name, filled by its caller (the
// cursor names, a token reply).
package Z4;

import java.util.HashMap;

public class VariantHashMap extends HashMap {
    public VariantHashMap(int kind) {
    }
}
