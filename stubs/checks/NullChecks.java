// Stands for Kotlin's parameter null check under this renamed name.
package checks;

public abstract class NullChecks {
    public static void checkParameter(Object value, String name) {
        jvm.Intrinsics.checkNotNullParameter(value, name);
    }
}
