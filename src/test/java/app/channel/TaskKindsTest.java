/*
 * Exercises TaskRunnable's dispatch by kind number against small real objects: a pending queue
 * (3), a serial executor (12), a deferred action (19), a connectivity receiver (6), a
 * preference-backed queue (8) and an observed future (13). Each block sets state up directly, runs
 * one TaskRunnable, then checks the resulting queue, flags, posted runnables, sink events, stored
 * string or log entries. The blocks in queuesAndExecutors share the ran list, so later positions
 * count earlier entries.
 */
package app.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;

import app.messaging.SinkBinder;

import connectivity.Connectivity;
import connectivity.ConnectivityReceiver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** TaskRunnable's queue, network, preference, executor and future kinds. */
@RunWith(RobolectricTestRunner.class)
public class TaskKindsTest {
    @Test
    public void queuesAndExecutors() {
        // Kind 3: head first, stopping once a request is active.
        pending.PendingQueue queue = new pending.PendingQueue();
        List<String> ran = new ArrayList<>();
        queue.tasks.add(new task.PendingTask(() -> ran.add("a")));
        queue.tasks.add(new task.PendingTask(() -> { ran.add("b"); queue.activeRequest = "request"; }));
        queue.tasks.add(new task.PendingTask(() -> ran.add("c")));
        // "a" runs, "b" runs and sets activeRequest, so the loop stops before "c", which stays
        // queued.
        new TaskRunnable(queue, 3).run();
        assertEquals(List.of("a", "b"), ran);
        assertEquals(1, queue.tasks.size());

        // Kind 12: one task per run; a throwing task still clears the flag and reschedules.
        List<Runnable> posted = new ArrayList<>();
        // Rescheduling goes into posted instead of running, so the test can see and trigger it.
        serial.SerialExecutor executor = new serial.SerialExecutor(posted::add);
        executor.queue.add((Runnable) () -> { throw new IllegalStateException("boom"); });
        executor.queue.add((Runnable) () -> ran.add("second"));
        // The task's exception escapes run, yet the running flag is cleared and the next run is
        // still posted.
        assertThrows(IllegalStateException.class, new TaskRunnable(executor, 12)::run);
        assertFalse(executor.running.get());
        posted.remove(0).run();
        // ran now holds a, b, second, so "second" is at index 2.
        assertEquals("second", ran.get(2));
        // The queue is empty after "second", so nothing more is posted.
        assertTrue(posted.isEmpty());
        executor.running.set(true);
        executor.queue.add((Runnable) () -> ran.add("held"));
        // With running already set, the run takes no task and the queued one stays.
        new TaskRunnable(executor, 12).run();
        assertEquals(1, executor.queue.size());

        // Kind 19: the pending action stays set when it throws.
        activity.DeferredAction deferred = new activity.DeferredAction();
        deferred.pending = () -> { throw new IllegalStateException(); };
        assertThrows(IllegalStateException.class, new TaskRunnable(deferred, 19)::run);
        assertNotNull(deferred.pending);
    }

    @Test
    public void networkPreferencesAndFutures() {
        // Kind 6: the active network's types go to the sink.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are bound to the active network, which the receiver reads.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        List<Object> events = new ArrayList<>();
        ConnectivityReceiver receiver = new ConnectivityReceiver(new Connectivity(manager));
        receiver.sink = new SinkBinder() {
            public void success(Object event) { events.add(event); }
            public void error(String code, String message, Object details) {}
            public void endOfStream() {}
        };
        new TaskRunnable(receiver, 6).run();
        // One event: the list of transport names, here only "wifi".
        assertEquals(List.of(List.of("wifi")), events);

        // Kind 8: every value ends with the separator.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("queue", 0);
        ArrayDeque<String> values = new ArrayDeque<>(List.of("a", "b"));
        new TaskRunnable(new prefs.PreferenceQueue(preferences, "topics", ",", values), 8).run();
        // The separator follows every value, the last one too.
        assertEquals("a,b,", preferences.getString("topics", null));
        values.clear();
        new TaskRunnable(new prefs.PreferenceQueue(preferences, "topics", ",", values), 8).run();
        // An empty queue stores an empty string rather than removing the key.
        assertEquals("", preferences.getString("topics", null));

        // Kind 13: a failed future is reported, a cancelled one skipped.
        futures.ObservedFuture failed = new futures.ObservedFuture(() -> { throw new java.io.IOException("lost"); });
        // Running the future lets the IOException complete it exceptionally; the cancelled one
        // never runs its callable.
        failed.run();
        futures.ObservedFuture cancelled = new futures.ObservedFuture(() -> "never");
        cancelled.cancel(false);
        new TaskRunnable(cancelled, 13).run();
        // A cancelled future logs nothing under ErrorReporter.
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").isEmpty());
        new TaskRunnable(failed, 13).run();
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ErrorReporter").get(0);
        assertEquals(Log.ERROR, item.type);
        // The logged throwable wraps the IOException as its cause.
        assertEquals("lost", item.throwable.getCause().getMessage());
    }
}
