// Stands for kotlin.text.Regex under this renamed name; hands on to java.util.regex (options through
// kotlin.text.Regex).
package W5;

import functions.Transformer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import text.RegexMatch;

public class n_2 {
    public final Pattern nativePattern;

    public n_2(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    /** option is Kotlin's RegexOption by index, as the callers pass it (0 is IGNORE_CASE). */
    public n_2(String pattern, int option) {
        this.nativePattern = new kotlin.text.Regex(pattern, kotlin.text.RegexOption.values()[option]).toPattern();
    }

    /** Whether the whole input matches. */
    public final boolean b(CharSequence input) {
        return nativePattern.matcher(input).matches();
    }

    public final boolean matches(CharSequence input) {
        return b(input);
    }

    /** Replaces every match with what transform makes of it. */
    public final String c(CharSequence input, Transformer transform) {
        Matcher matcher = nativePattern.matcher(input);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            out.append(input, last, matcher.start());
            List<String> groups = new ArrayList<>();
            for (int i = 0; i <= matcher.groupCount(); i++) {
                String group = matcher.group(i);
                groups.add(group == null ? "" : group);
            }
            out.append(String.valueOf(transform.transform(new RegexMatch(groups))));
            last = matcher.end();
        }
        out.append(input, last, input.length());
        return out.toString();
    }

    /** Replaces every match with replacement, where $n names a group. */
    public final String d(CharSequence input, String replacement) {
        return nativePattern.matcher(input).replaceAll(replacement);
    }

    @Override
    public String toString() {
        return nativePattern.toString();
    }
}
