package logging;

/** The logger type NotificationReplyHandler implements; log is the same call as logWithLevel. */
public interface Logger2 {
    void logWithLevel(LogLevel level, String message, Throwable throwable);

    default void log(LogLevel level, String message, Throwable throwable) {
        logWithLevel(level, message, throwable);
    }
}
