package app.monitoring;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** The monitoring's background thread, started on first use, and the main thread's handler. */
public abstract class MainThread {
    public static HandlerThread handlerThread;

    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("msr-background");
            handlerThread.start();
        }
        return handlerThread;
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
