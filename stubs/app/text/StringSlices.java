// Stands for Kotlin's String.take(n) under this renamed name.
package app.text;

public abstract class StringSlices {
    /**
     * A negative n throws StringIndexOutOfBoundsException here, but Kotlin's take throws
     * IllegalArgumentException.
     */
    public static String prefix(int n, String text) {
        return text.substring(0, Math.min(n, text.length()));
    }
}
