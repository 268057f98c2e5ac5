/*
 * Removes entries without a value from a map, in place.
 */
package app.sanitizer;

import app.values.AttributeValue;
import java.util.Iterator;
import java.util.Map;

public abstract class Sanitizer {
    /** Removes attributes that hold no value. */
    public static void sanitize(Map attributes) {
        // Removing through the values iterator drops the whole entry, so {a: null, b: 1} becomes
        // {b: 1}. A read-only map throws here.
        Iterator iterator = attributes.values().iterator();
        while (iterator.hasNext()) {
            Object value = iterator.next();
            if (value == null || (value instanceof AttributeValue && ((AttributeValue) value).value == null)) iterator.remove();
        }
    }
}
