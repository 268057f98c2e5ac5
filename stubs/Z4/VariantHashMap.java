// Stands for the Flutter engine's map of cursor names to pointer ids under this renamed name.
package Z4;

import java.util.HashMap;

public class VariantHashMap extends HashMap<String, Integer> {
    public VariantHashMap(int kind) {
    }
}
