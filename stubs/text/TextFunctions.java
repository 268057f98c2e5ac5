// Stands for Kotlin's substringBefore under this renamed name.
package text;

public abstract class TextFunctions {
    /** The text before the first delimiter, or the whole text when there is none. */
    public static String beforeDelimiter(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }
}
