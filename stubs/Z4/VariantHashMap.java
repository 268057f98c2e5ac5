// Stands for Kotlin's HashMap under this renamed name.
package Z4;

import java.util.HashMap;

public class VariantHashMap extends HashMap {
    public VariantHashMap(int capacity) {
        super(capacity);
    }
}
