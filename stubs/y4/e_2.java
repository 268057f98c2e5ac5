// Stands for a piece of the record plugin (obfuscated): the recorder, which keeps the current
// session and starts and stops it.
package y4;

import app.distributor.DistributorTask;
import app.distributor.FallbackClearTask;

import java.util.concurrent.CancellationException;

/** a its listener, b builds a session's recording from a config (PushActionRunner kind 5), c its callback, e the current session, f the last state. */
public class e_2 {
    public RecorderEngine a;
    public kotlin.jvm.functions.Function1 b;
    public RecorderCallback c;
    public d_2 e;
    public x4.d_2 f;

    public e_2(RecorderEngine a, kotlin.jvm.functions.Function1 b, RecorderCallback c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Starts a new current session; callback gets null once it runs, or the failure. */
    public void a(x4.c_2 config, lambdas.KindedLambda callback) {
        d_2 session = new d_2((Recording) b.invoke(config), config);
        e = session;
        new DistributorTask(this, session, callback, 5).invoke();
    }

    /** Stops the current session, if any, then runs then. */
    public void b(boolean cancel, kotlin.jvm.functions.Function0 then) {
        d_2 session = e;
        e = null;
        if (session == null) {
            then.invoke();
            return;
        }
        c(this, session, cancel, null, then, 4);
    }

    /** Keeps the state and reports it to the handler. */
    public void d(d_2 session, x4.d_2 state) {
        f = state;
        ((q4.g_2) c.m).b(java.util.Collections.singletonMap("state", state.name()));
    }

    /**
     * Stops the session's recording with cause, or with a cancellation of its own that is not
     * reported; FallbackClearTask then ends the session. mask bits 2 and 4 take the defaults
     * (no cancel, no cause).
     */
    public static void c(e_2 recorder, d_2 session, boolean cancel, Object cause, kotlin.jvm.functions.Function0 then, int mask) {
        if ((mask & 2) != 0) {
            cancel = false;
        }
        if ((mask & 4) != 0) {
            cause = null;
        }
        Throwable expected = new CancellationException("Recording stopped");
        session.a.stop(cancel, cause != null ? (Throwable) cause : expected,
                end -> new FallbackClearTask(recorder, session, end, then, expected, 1).invoke());
    }
}
