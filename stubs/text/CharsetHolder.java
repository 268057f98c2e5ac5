// Stands for Kotlin's Charsets.UTF_8 under this renamed name.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class CharsetHolder {
    public static final Charset charset = StandardCharsets.UTF_8;
}
