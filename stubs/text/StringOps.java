// Stands for Kotlin's startsWith(prefix, ignoreCase) and replace(old, new) under this renamed name.
package text;

public abstract class StringOps {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
