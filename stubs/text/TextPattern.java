// Stands for kotlin.text.Regex under this renamed name.
package text;

public final class TextPattern extends W5.n_2 {
    public TextPattern(String pattern) {
        super(pattern);
    }
}
