// Stands for Kotlin's CharSequence.isBlank under this renamed name; hands on to kotlin-stdlib.
package W5;

public abstract class z_2 {
    public static boolean t(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
