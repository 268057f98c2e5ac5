/*
 * Unchecked exception that records a thread and a timestamp, and replaces its own stack trace with
 * that thread's current stack.
 */
package messaging;

public final class AppNotRespondingException extends RuntimeException {
    public final long timestamp;
    public final Thread thread;

    public AppNotRespondingException(Thread thread, long timestamp) {
        super("Application Not Responding for at least 5s");
        this.thread = thread;
        this.timestamp = timestamp;
        setStackTrace(thread.getStackTrace());
    }
}
