// Stands for a piece of the record plugin (obfuscated): only the members called.
package G4;

/** A pending method result: the channel result. */
public class ResultHolder {
    public final Object result;

    public ResultHolder(Object result) {
        this.result = result;
    }
}
