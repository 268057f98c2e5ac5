// Stands for Credential Manager's get-credential request (obfuscated): its credential options.
package N;

import java.util.List;

public class s_2 {
    public final List<Object> a;

    public s_2(List<Object> options) {
        this.a = options;
    }
}
