// Stands for kotlin.text.MatchResult under this renamed name: the matched groups, 0 the whole match.
package text;

import java.util.List;

public final class RegexMatch {
    public final List<String> groupValues;

    public RegexMatch(List<String> groupValues) {
        this.groupValues = groupValues;
    }
}
