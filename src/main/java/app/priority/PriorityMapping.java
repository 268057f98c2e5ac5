/*
 * Two-way lookup between scheduling Priority constants and integer codes, built once at class
 * load: DEFAULT maps to 0, VERY_LOW to 1 and HIGHEST to 2.
 */
package app.priority;

import android.util.SparseArray;

import androidx.fragment.app.HashAndStringOutlines;

import java.util.HashMap;
import java.util.Set;

import scheduling.Priority;

public final class PriorityMapping {
    public static final HashMap priorityValues;
    public static final SparseArray priorityLevels;

    static {
        HashMap hashMap = new HashMap();
        priorityValues = hashMap;
        hashMap.put(Priority.DEFAULT, Integer.valueOf(0));
        priorityValues.put(Priority.VERY_LOW, Integer.valueOf(1));
        priorityValues.put(Priority.HIGHEST, Integer.valueOf(2));
        // The reverse table is filled from the forward map, so both hold the same three pairs.
        // Adding a mapping needs only a new put above.
        priorityLevels = new SparseArray();
        for (Priority priority : (Set<Priority>) priorityValues.keySet()) {
            priorityLevels.append(((Integer)priorityValues.get(priority)).intValue(), priority);
        }
    }

    /**
     * Converts a Priority to its int value
     */
    public static int toValue(Priority priority) {
        // A Priority absent from the map, or null, raises IllegalStateException rather than
        // yielding a default value.
        Integer value = (Integer)priorityValues.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value.intValue();
    }

    /**
     * Converts an int value to a Priority
     */
    public static Priority fromValue(int value) {
        // Any value other than 0, 1 or 2, such as 3 or -1, has no entry and throws
        // IllegalArgumentException.
        Priority priority = (Priority)priorityLevels.get(value);
        if (priority == null) {
            throw new IllegalArgumentException(HashAndStringOutlines.prefixed(value, "Unknown Priority for value "));
        }
        return priority;
    }
}
