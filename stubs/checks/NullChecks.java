// Stands for Kotlin's parameter null check under this renamed name; hands on to O5.i_2.
package checks;

public abstract class NullChecks {
    public static void checkParameter(Object value, String name) {
        O5.i_2.e(value, name);
    }
}
