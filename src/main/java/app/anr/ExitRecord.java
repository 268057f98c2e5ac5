/*
 * Immutable value for one exit. reason is an int code and timestamp a long, both kept exactly as
 * passed.
 */
package app.anr;

/** One process exit as read from the exit history. */
public final class ExitRecord {
    public final int reason;
    public final long timestamp;
    public final String importance;
    public final String threadDump;
    public final String details;

    public ExitRecord(int reason, long timestamp, String importance, String threadDump, String details) {
        this.reason = reason;
        this.timestamp = timestamp;
        this.importance = importance;
        this.threadDump = threadDump;
        this.details = details;
    }
}
