// Stands for a piece of the record plugin (obfuscated): only the members called.
package G4;

/** A pending method result: b the channel result. */
public class n_2 {
    public final Object b;

    public n_2(Object b) {
        this.b = b;
    }
}
