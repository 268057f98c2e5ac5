/*
 * Static thread helpers: getHandler wraps the main looper in a new Handler on every call.
 */
package app.monitoring;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** The main thread's handler, and the monitoring's background thread, started on first use. */
public abstract class MainThread {
    public static HandlerThread handlerThread;

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so that racing first calls start only one thread; later calls return the same
     * started thread.
     */
    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("msr-background");
            handlerThread.start();
        }
        return handlerThread;
    }
}
