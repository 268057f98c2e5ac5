// Stands for kotlin.text.RegexOption under this renamed name (its values array only).
package text;

public final class RegexFlag {
    public static final RegexFlag IGNORE_CASE = new RegexFlag(java.util.regex.Pattern.CASE_INSENSITIVE);
    public static final RegexFlag MULTILINE = new RegexFlag(java.util.regex.Pattern.MULTILINE);
    public static final RegexFlag[] $VALUES = {IGNORE_CASE, MULTILINE};

    public final int value;

    private RegexFlag(int value) {
        this.value = value;
    }
}
