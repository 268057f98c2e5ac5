// Stands for a piece of the record plugin (obfuscated): the recorder, which keeps the current
// session and starts and stops it.
package y4;

import app.distributor.DistributorTask;
import app.distributor.FallbackClearTask;

import java.util.concurrent.CancellationException;

/** recordingFactory builds a session's recording from a config (PushActionRunner kind 5); state is the last state. */
public class Recorder {
    public RecorderListener listener;
    public kotlin.jvm.functions.Function1 recordingFactory;
    public RecorderCallback callback;
    public RecordingSession session;
    public x4.RecordState state;

    public Recorder(RecorderListener listener, kotlin.jvm.functions.Function1 recordingFactory, RecorderCallback callback) {
        this.listener = listener;
        this.recordingFactory = recordingFactory;
        this.callback = callback;
    }

    /** Starts a new current session; callback gets null once it runs, or the failure. */
    public void start(x4.RecordConfig config, lambdas.KindedLambda callback) {
        RecordingSession session = new RecordingSession((Recording) recordingFactory.invoke(config), config);
        this.session = session;
        new DistributorTask(this, session, callback, 5).invoke();
    }

    /** Stops the current session, if any, then runs then. */
    public void stop(boolean cancel, kotlin.jvm.functions.Function0 then) {
        RecordingSession session = this.session;
        this.session = null;
        if (session == null) {
            then.invoke();
            return;
        }
        stopSession(this, session, cancel, null, then, 4);
    }

    /** Keeps the state and reports it to the handler. */
    public void updateState(RecordingSession session, x4.RecordState state) {
        this.state = state;
        ((q4.RecorderHandler) callback.handler).sendEvent(java.util.Collections.singletonMap("state", state.name()));
    }

    /**
     * Stops the session's recording with cause, or with a cancellation of its own that is not
     * reported; FallbackClearTask then ends the session. mask bits 2 and 4 take the defaults
     * (no cancel, no cause).
     */
    public static void stopSession(Recorder recorder, RecordingSession session, boolean cancel, Object cause, kotlin.jvm.functions.Function0 then, int mask) {
        if ((mask & 2) != 0) {
            cancel = false;
        }
        if ((mask & 4) != 0) {
            cause = null;
        }
        Throwable expected = new CancellationException("Recording stopped");
        session.recording.stop(cancel, cause != null ? (Throwable) cause : expected,
                end -> new FallbackClearTask(recorder, session, end, then, expected, 1).invoke());
    }
}
