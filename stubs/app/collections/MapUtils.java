// Stands for Kotlin's mapOf(pair) under this renamed name.
package app.collections;

import app.tuples.ValuePair;

import java.util.Map;

public final class MapUtils {
    public static Map mapOf(ValuePair pair) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair(pair.first, pair.second));
    }
}
