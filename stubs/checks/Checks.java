// Stands for kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException under this renamed
// name, but throws IllegalStateException (the real one throws UninitializedPropertyAccessException, which
// is no IllegalStateException): callers and a test rely on that type.
package checks;

public abstract class Checks {
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
