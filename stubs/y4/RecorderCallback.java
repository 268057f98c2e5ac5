// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package y4;

/** The recorder's callback: m the handler it reports to, d an error. */
public class RecorderCallback {
    public Object m;

    public void d(Throwable error) {
        throw new UnsupportedOperationException();
    }
}
