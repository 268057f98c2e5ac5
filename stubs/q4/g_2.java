// Stands for a piece of the record plugin (obfuscated): the recorder's method handler.
package q4;

import app.distributor.RegistrationTask;
import app.messaging.SinkBinder;

/** h its recorder; events the recorder's state stream to Dart, null while none listens. */
public class g_2 {
    public y4.e_2 h;
    public SinkBinder events;

    /** Answers the pending call with the error, on the main thread. */
    public static void a(G4.n_2 result, Exception error) {
        B4.b_2.a(new RegistrationTask(result, "record", error.getMessage(), null));
    }

    /** Sends an event to Dart. */
    public void b(Object event) {
        if (events != null) {
            events.success(event);
        }
    }

    /** Sends a recording error to Dart. */
    public void c(Throwable error) {
        if (events != null) {
            events.error("record", error.getMessage(), null);
        }
    }
}
