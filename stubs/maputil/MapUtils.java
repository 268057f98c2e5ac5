// Stands for Kotlin's Map.toMap() under this renamed name: a LinkedHashMap copy.
package maputil;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapUtils {
    public static LinkedHashMap toLinkedHashMap(Map map) {
        // Always copies the map; Kotlin's toMap gives emptyMap() or a singleton map for 0 or 1
        // entries.
        return new LinkedHashMap(map);
    }
}
