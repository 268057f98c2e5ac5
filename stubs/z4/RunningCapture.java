// Stands for a piece of the record plugin (obfuscated): only the members called.
package z4;

/** A running capture: the error it failed on (a Ref.ObjectRef) and who hears its end. */
public class RunningCapture implements CaptureState {
    public final Object error;
    public final Object onEnd;

    public RunningCapture(Object error, Object onEnd) {
        this.error = error;
        this.onEnd = onEnd;
    }
}
