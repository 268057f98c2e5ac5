// Stands for kotlin.jvm.internal.Intrinsics under this renamed name; hands on to O5.i_2.
package jvm;

import O5.i_2;

public abstract class Intrinsics {
    public static boolean areEqual(Object a, Object b) {
        return i_2.a(a, b);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        i_2.d(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        i_2.e(value, name);
    }
}
