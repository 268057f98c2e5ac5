// Stands for a piece of the record plugin (obfuscated): the recorder's callback.
package y4;

/** m the method handler (q4.g_2) it reports to; d hands it an error. */
public class RecorderCallback {
    public Object m;

    public RecorderCallback(Object m) {
        this.m = m;
    }

    public void d(Throwable error) {
        ((q4.g_2) m).c(error);
    }
}
