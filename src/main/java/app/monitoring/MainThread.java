package app.monitoring;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread {
    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
