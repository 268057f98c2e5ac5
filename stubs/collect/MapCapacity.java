// Stands for Kotlin's mapCapacity under this renamed name; hands on to kotlin-stdlib.
package collect;

public abstract class MapCapacity {
    public static int of(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
