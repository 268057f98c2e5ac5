/*
 * Tests more kinds of `MultiplexHandler`, each chosen by the integer beside the wrapped object.
 * Kind 0 on a `U1.c_2` call answers a message with a reply list. Kind 19 on a constructor, or kind
 * 0 on a class, builds instances. Kind 13 and kind 0 on a future act on task completion. Kinds 6
 * and 29 forward a value. The small nested classes exist only to give construction a working,
 * failing, inaccessible or abstract target.
 */
package app.handler;

import static org.junit.Assert.*;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pigeon reply (c), no-arg construction (e), completion (d) and value (b, a) kinds. */
@RunWith(RobolectricTestRunner.class)
public class MultiplexKindsTest {
    /**
     * Sends a null message and returns the single reply, which is always a list.
     */
    static List<?> reply(U1.c_2 call) {
        List<Object> replies = new ArrayList<>();
        new MultiplexHandler(call, 0).onMessage(null, replies::add);
        return (List<?>) replies.get(0);
    }

    /**
     * The field initializer shows whether a constructor actually ran.
     */
    public static class Made {
        public String value = "made";
    }

    public static class Failing {
        public Failing() { throw new IllegalStateException("refused"); }
    }

    static class Hidden {
        private Hidden() {}
    }

    public abstract static class Shape {
        public Shape() {}
    }

    @Test
    public void pigeonReply() {
        // A normal result is wrapped as a one-element list. A `U1.a_2` error becomes code, message
        // and details. Any other exception becomes its `toString`, its simple class name, and a
        // "Cause: ..., Stacktrace: ..." string.
        assertEquals(List.of("ok"), reply(() -> "ok"));
        assertEquals(List.of("code", "message", 7), reply(() -> { throw new U1.a_2("code", "message", 7); }));
        List<?> other = reply(() -> { throw new IllegalStateException("bad"); });
        assertEquals("java.lang.IllegalStateException: bad", other.get(0));
        assertEquals("IllegalStateException", other.get(1));
        assertTrue(((String) other.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: bad"));
    }

    @Test
    public void noArgConstruction() throws Exception {
        // Kind 19 calls the given no-arg constructor; an abstract class cannot be instantiated,
        // which is reported with the constructor's signature.
        assertEquals("made", ((Made) new MultiplexHandler(Made.class.getConstructor(), 19).construct()).value);
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new MultiplexHandler(Shape.class.getConstructor(), 19).construct());
        assertEquals("Failed to invoke constructor 'app.handler.MultiplexKindsTest$Shape()' with no args", thrown.getMessage());
        // The reflection wrapper is dropped: its cause is the constructor's own exception.
        thrown = assertThrows(RuntimeException.class, () -> new MultiplexHandler(Failing.class.getConstructor(), 19).construct());
        assertEquals("refused", thrown.getCause().getMessage());
        // A private constructor reached without access is reported as an unexpected
        // `IllegalAccessException`.
        thrown = assertThrows(RuntimeException.class, () -> new MultiplexHandler(Hidden.class.getDeclaredConstructor(), 19).construct());
        assertTrue(thrown.getMessage().startsWith("Unexpected IllegalAccessException"));
        // Without a constructor the instance is allocated and no field initializer runs.
        assertNull(((Made) new MultiplexHandler(Made.class, 0).construct()).value);
        // An interface cannot be allocated at all, so creation fails with a message naming it.
        thrown = assertThrows(RuntimeException.class, () -> new MultiplexHandler(Runnable.class, 0).construct());
        assertTrue(thrown.getMessage().startsWith("Unable to create instance of interface java.lang.Runnable."));
    }

    @Test
    public void completionsAndValues() {
        Y3.BindRequest bind = new Y3.BindRequest(new Intent());
        // Kind 13 completes the bind request's task source when the task completes.
        new MultiplexHandler(bind, 13).d(new s3.o_2());
        assertTrue(bind.taskCompletionSource.a.k());
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // The timeout is an hour away, so it is still pending when completion cancels it; the
        // executor is shut down afterwards so its thread does not linger.
        ScheduledFuture<?> timeout = executor.schedule(() -> {}, 1, TimeUnit.HOURS);
        new MultiplexHandler(timeout, 0).d(new s3.o_2());
        assertTrue(timeout.isCancelled());
        executor.shutdown();

        List<Object> values = new ArrayList<>();
        // Kind 6 passes the value to the `V.a_2` callback; kind 29 on a runner passes the
        // exception to its function.
        new MultiplexHandler((V.a_2) values::add, 6).b("six");
        new MultiplexHandler(new app.distributor.PushActionRunner(7, (kotlin.jvm.functions.Function1<Object, Object>) values::add, new kotlin.jvm.internal.Ref.ObjectRef()), 29).b(new Exception("default"));
        assertEquals("six", values.get(0));
        assertEquals("default", ((Exception) values.get(1)).getMessage());
        // Kind 0's `create` ignores the container and returns the wrapped object itself.
        assertSame(values, new MultiplexHandler(values, 0).create(new G3.ComponentContainer() {}));
    }
}
