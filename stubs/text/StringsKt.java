// Stands for Kotlin's String.equals(other, ignoreCase = true) under this renamed name.
package text;

public abstract class StringsKt {
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
