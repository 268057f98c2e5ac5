// Stands for Kotlin's mapCapacity under this renamed name; hands on to B5.K_2.
package collect;

public abstract class MapCapacity {
    public static int of(int expectedSize) {
        return B5.K_2.a(expectedSize);
    }
}
