/*
 * truncate keeps at most maxLength chars, so (3, "abcdef") gives "abc", and shorter text comes
 * back as it is.
 */
package util;

public abstract class StringUtils {
    /** The first maxLength characters of text. */
    public static String truncate(int maxLength, String text) {
        return text.length() <= maxLength ? text : text.substring(0, maxLength);
    }
}
