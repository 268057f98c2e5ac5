// Stands for Kotlin's CharSequence.isBlank under this renamed name.
package app.text;

public abstract class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return text.chars().allMatch(Character::isWhitespace);
    }
}
