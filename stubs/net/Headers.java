// Stands for OkHttp's Headers under this renamed name: ordered name/value pairs, names matched ignoring case.
package net;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    public final String[] namesAndValues;

    public Headers(String... namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    /**
     * Gives a mutable list; OkHttp's Headers.values returns an unmodifiable one.
     */
    public List values(String name) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < size(); i++) {
            if (name.equalsIgnoreCase(name(i))) result.add(namesAndValues[i * 2 + 1]);
        }
        return result;
    }
}
