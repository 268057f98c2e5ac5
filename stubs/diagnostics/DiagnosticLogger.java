// Stands for the monitoring SDK's internal logger: writes to the Android log.
package diagnostics;

import android.util.Log;

import logging.LogLevel;

public class DiagnosticLogger {
    public void log(LogLevel level, String message, Throwable error) {
        int priority = level == LogLevel.Error ? Log.ERROR : Log.DEBUG;
        Log.println(priority, "Measure", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
