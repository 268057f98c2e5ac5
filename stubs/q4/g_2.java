// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package q4;

/** The recorder's method handler: h its recorder. */
public class g_2 {
    public y4.e_2 h;

    public static void a(G4.n_2 result, Exception error) {
        throw new UnsupportedOperationException();
    }
}
