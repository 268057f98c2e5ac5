/*
 * Turns a throwable into an Event. It builds one name, message and frames map for each link of the
 * cause chain, and one such map for each other thread in the given stack-trace map. It also adds a
 * handled flag and a foreground flag read from this process's memory state.
 */
package capture;

import android.app.ActivityManager;
import app.events.Event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds the exception event of a throwable: its cause chain, the other threads' stacks, whether handled. */
public abstract class EventFactory {
    public static Event create(Throwable throwable, HandledStatus status, Thread thread, Map stackTraces, int mask) {
        ArrayList exceptions = new ArrayList();
        // The outermost throwable comes first and each getCause follows, so index 0 is the
        // exception that was thrown.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            exceptions.add(frames(cause.getClass().getName(), cause.getMessage(), cause.getStackTrace()));
        }
        ArrayList threads = new ArrayList();
        for (Object entry : stackTraces.entrySet()) {
            Thread other = (Thread) ((Map.Entry) entry).getKey();
            // The given thread is skipped by identity, since its stack already appears in the
            // exception frames; thread entries carry a null message.
            if (other != thread) threads.add(frames(other.getName(), null, (StackTraceElement[]) ((Map.Entry) entry).getValue()));
        }
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(process);
        // An importance of 200 or below counts as foreground: IMPORTANCE_FOREGROUND (100) and
        // IMPORTANCE_VISIBLE (200) pass, and anything less important fails.
        return new Event(exceptions, threads, status == HandledStatus.Handled, process.importance <= 200, null, null, 0);
    }

    /**
     * Each frame is kept as StackTraceElement.toString text, for example
     * "pkg.Cls.run(Cls.java:10)", in stack order from the top.
     */
    static Map frames(String name, String message, StackTraceElement[] stack) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("name", name);
        map.put("message", message);
        ArrayList frames = new ArrayList();
        for (StackTraceElement element : stack) frames.add(element.toString());
        map.put("frames", frames);
        return map;
    }
}
