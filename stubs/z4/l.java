// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package z4;

/** The stream recording engine. */
public class l {
    public final x4.c_2 config;
    public final o6.s_2 onCaptureEvent;

    public l(x4.c_2 config, o6.s_2 onCaptureEvent) {
        this.config = config;
        this.onCaptureEvent = onCaptureEvent;
    }

    public void d(Object a, Throwable error, Object b) {
        throw new UnsupportedOperationException();
    }
}
