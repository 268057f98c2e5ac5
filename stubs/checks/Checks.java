// Stands for kotlin.jvm.internal.Intrinsics under this renamed name; hands on to O5.i_2.
package checks;

import O5.i_2;

public abstract class Checks {
    public static boolean equal(Object a, Object b) {
        return i_2.a(a, b);
    }

    public static void throwUninitialized(String name) {
        i_2.k(name);
    }
}
