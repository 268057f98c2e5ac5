// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package y4;

/** The recorder's engine listener: d when started, s when stopped, p its stream. */
public class RecorderEngine {
    public Object p;

    public void d(x4.c_2 config) {
        throw new UnsupportedOperationException();
    }

    public void s(x4.c_2 config) {
        throw new UnsupportedOperationException();
    }
}
