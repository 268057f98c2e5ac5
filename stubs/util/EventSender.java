// Stands for java.util.Objects-style helpers of a generated message class under this renamed name.
package util;

import java.util.Arrays;

public abstract class EventSender {
    /** Deep equality: arrays by content, everything else by equals. */
    public static boolean areEqual(Object a, Object b) {
        return Arrays.deepEquals(new Object[] {a}, new Object[] {b});
    }

    public static int hashCodeOf(Object value) {
        return value == null ? 0 : Arrays.deepHashCode(new Object[] {value}) - 31;
    }
}
