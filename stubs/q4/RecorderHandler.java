// Stands for a piece of the record plugin (obfuscated): the recorder's method handler.
package q4;

import app.distributor.RegistrationTask;
import app.messaging.SinkBinder;

/** recorder its recorder; events the recorder's state stream to Dart, null while none listens. */
public class RecorderHandler {
    public y4.Recorder recorder;
    public SinkBinder events;

    /** Answers the pending call with the error, on the main thread. */
    public static void fail(G4.ResultHolder result, Exception error) {
        B4.MainThreadPoster.post(new RegistrationTask(result, "record", error.getMessage(), null));
    }

    /** Sends an event to Dart. */
    public void sendEvent(Object event) {
        if (events != null) {
            events.success(event);
        }
    }

    /** Sends a recording error to Dart. */
    public void sendError(Throwable error) {
        if (events != null) {
            events.error("record", error.getMessage(), null);
        }
    }
}
