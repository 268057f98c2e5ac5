// Stands for Kotlin's String.toLongOrNull under this renamed name.
package app.text;

public final class NumberUtils {
    public static Long toLongOrNull(String s) {
        return kotlin.text.StringsKt.toLongOrNull(s);
    }
}
