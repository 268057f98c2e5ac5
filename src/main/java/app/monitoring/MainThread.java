package app.monitoring;

import android.os.HandlerThread;

/** The monitoring's background thread, started on first use. */
public abstract class MainThread {
    public static HandlerThread handlerThread;

    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("msr-background");
            handlerThread.start();
        }
        return handlerThread;
    }
}
