// Stands for Kotlin's string extensions (contains, split, endsWith) under this renamed name.
package text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextKt {
    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    /** Splits on any of the delimiters, keeping empty parts, as Kotlin's split does. */
    public static List split(CharSequence text, String[] delimiters) {
        List parts = new ArrayList();
        String s = text.toString();
        int start = 0;
        int i = 0;
        outer:
        while (i <= s.length()) {
            for (String d : delimiters) {
                // Empty delimiters are skipped, so "ab" stays whole, whereas Kotlin's split
                // matches them everywhere and gives "", "a", "b", "".
                if (!d.isEmpty() && s.startsWith(d, i)) {
                    parts.add(s.substring(start, i));
                    i += d.length();
                    start = i;
                    continue outer;
                }
            }
            i++;
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
