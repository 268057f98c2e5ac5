// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package z4;

/** The file recording engine. */
public class e_2 {
    public final android.content.Context context;
    public final x4.c_2 config;

    public e_2(android.content.Context context, x4.c_2 config) {
        this.context = context;
        this.config = config;
    }
}
