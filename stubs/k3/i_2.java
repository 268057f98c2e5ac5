// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package k3;

public class i_2 {
    public void t() {
        throw new UnsupportedOperationException();
    }
}
