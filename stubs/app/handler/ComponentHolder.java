// Stands for Firebase's component runtime: an app's components by type, each made once, when first
// asked for or when the app starts them all.
package app.handler;

import app.notification.ProviderFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class ComponentHolder {
    public final HashMap<Class<?>, ComponentRegistry> components = new HashMap<>();
    final HashMap<Class<?>, Object> made = new HashMap<>();

    /** The component of that type, null when none is registered. */
    public synchronized Object get(Class<?> type) {
        ComponentRegistry component = components.get(type);
        if (component != null && !made.containsKey(type)) {
            made.put(type, new ProviderFactory(1, this, component).get());
        }
        return made.get(type);
    }

    public void initialize() {
        // Makes every registered component, not only the eager ones Firebase's runtime starts.
        for (Class<?> type : new ArrayList<>(components.keySet())) {
            get(type);
        }
    }
}
