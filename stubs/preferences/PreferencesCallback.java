// Stands for androidx.datastore's MutablePreferences: a map of typed keys to values.
package preferences;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferencesCallback {
    public final Map<Key<?>, Object> values = new LinkedHashMap<>();

    /**
     * Gives a mutable copy; DataStore's asMap returns a read-only map.
     */
    public final Map<Key<?>, Object> asMap() {
        return new LinkedHashMap<>(values);
    }

    public final <T> void set(Key<T> key, T value) {
        values.put(key, value);
    }

    public final Object remove(Key<?> key) {
        return values.remove(key);
    }
}
