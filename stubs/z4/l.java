// Stands for a piece of the record plugin (obfuscated): the engine capturing the stream itself (the
// microphone is not here: nothing is captured).
package z4;

import app.distributor.PushActionRunner;
import kotlin.jvm.internal.Ref;

/** state is a j_2 while capturing: a the error the capture failed on (Ref.ObjectRef), b who hears its end. */
public class l implements y4.Recording {
    public final x4.c_2 config;
    public final o6.s_2 onCaptureEvent;
    public k_2 state;

    public l(x4.c_2 config, o6.s_2 onCaptureEvent) {
        this.config = config;
        this.onCaptureEvent = onCaptureEvent;
    }

    @Override
    public x4.c_2 start() {
        state = new j_2(new Ref.ObjectRef(), null);
        return config;
    }

    /** The capture ends with reason; its completion (PushActionRunner kind 8) hands on. */
    @Override
    public void stop(boolean cancel, Throwable reason, kotlin.jvm.functions.Function1 onEnd) {
        j_2 capture = (j_2) state;
        state = null;
        new PushActionRunner(8, this, new j_2(capture != null ? capture.a : new Ref.ObjectRef(), onEnd)).invoke(reason);
    }

    /** The capture ended with error: onEnd gets the error it failed on first, or this one (PushActionRunner kind 7). */
    public void d(Object errors, Throwable error, Object onEnd) {
        new PushActionRunner(7, onEnd, errors).invoke(error);
    }
}
