/*
 * Implementations supply only logWithLevel; the default log forwards its three arguments
 * unchanged.
 */
package diagnostics;

import logging.LogLevel;

/** The monitoring's logger; log is the same call as logWithLevel. */
public interface DiagnosticLogger {
    void logWithLevel(LogLevel level, String message, Throwable throwable);

    default void log(LogLevel level, String message, Throwable throwable) {
        logWithLevel(level, message, throwable);
    }
}
