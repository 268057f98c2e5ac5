// Stands for kotlin.jvm.internal.Intrinsics under this renamed name: null checks and null-safe equals.
package O5;

public abstract class i_2 {
    public static boolean a(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void k(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
