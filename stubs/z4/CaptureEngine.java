// Stands for a piece of the record plugin (obfuscated): the engine capturing the stream itself (the
// microphone is not here: nothing is captured).
package z4;

import app.distributor.PushActionRunner;
import kotlin.jvm.internal.Ref;

/** state is a RunningCapture while capturing. */
public class CaptureEngine implements y4.Recording {
    public final x4.RecordConfig config;
    public final o6.s_2 onCaptureEvent;
    public CaptureState state;

    public CaptureEngine(x4.RecordConfig config, o6.s_2 onCaptureEvent) {
        this.config = config;
        this.onCaptureEvent = onCaptureEvent;
    }

    @Override
    public x4.RecordConfig start() {
        state = new RunningCapture(new Ref.ObjectRef(), null);
        return config;
    }

    /** The capture ends with reason; its completion (PushActionRunner kind 8) hands on. */
    @Override
    public void stop(boolean cancel, Throwable reason, kotlin.jvm.functions.Function1 onEnd) {
        RunningCapture capture = (RunningCapture) state;
        state = null;
        new PushActionRunner(8, this, new RunningCapture(capture != null ? capture.error : new Ref.ObjectRef(), onEnd)).invoke(reason);
    }

    /** The capture ended with error: onEnd gets the error it failed on first, or this one (PushActionRunner kind 7). */
    public void onCaptureEnd(Object errors, Throwable error, Object onEnd) {
        new PushActionRunner(7, onEnd, errors).invoke(error);
    }
}
