// Stands for Kotlin's CharSequence.isBlank under this renamed name.
package W5;

public abstract class z_2 {
    public static boolean t(CharSequence text) {
        return text.toString().trim().isEmpty();
    }
}
