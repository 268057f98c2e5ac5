/*
 * Creates the single Monitor on the first call and keeps it in measure; every later call returns
 * at once.
 */
package app.monitoring;

import android.app.Application;
import app.network.ConfigState;
import app.network.ProfilingCallback;
import app.window.CallbackHandler;
import java.io.File;

/**
 * Starts the app's monitoring once: builds the Monitor, starts a session and, on the main thread,
 * applies the network config stored in files/msr/config.json (none: the defaults stay).
 */
public abstract class Measurement {
    public static volatile boolean isInitialized;
    public static volatile Monitor measure;

    public static synchronized void start() {
        if (isInitialized) return;
        Application application = currentApplication();
        Monitor monitor = new Monitor(application);
        measure = monitor;
        // Set only after the Monitor is built, so if its constructor throws, the flag stays false
        // and a later start tries again.
        isInitialized = true;
        monitor.components.sessionManager.startSession(System.currentTimeMillis());
        ProfilingCallback onConfig = new ProfilingCallback(new CallbackHandler(monitor, 1), monitor.components.spanProcessor);
        File configFile = new File(application.getFilesDir(), "msr/config.json");
        // The file is read inside the posted runnable, so the read also happens on the main
        // thread. A missing or unreadable file passes null to onConfig.
        MainThread.getHandler().post(() -> onConfig.invoke(ConfigState.read(configFile)));
    }

    // start() takes no context: the running application is asked for through the framework.
    public static Application currentApplication() {
        try {
            // Failures of the reflective call, including a missing class or method, become an
            // IllegalStateException.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
