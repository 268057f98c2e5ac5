/*
 * Immutable value that save writes as one row; app_exit_tracked and track_journey are not part of
 * it, so a new row gets their default of 0.
 */
package persistence;

/** One row of the sessions table as saved. */
public final class SessionRecord {
    public final int pid;
    public final long createdAt;
    public final String sessionId;
    public final String appVersion;
    public final String networkType;

    public SessionRecord(int pid, long createdAt, String sessionId, String appVersion, String networkType) {
        this.pid = pid;
        this.createdAt = createdAt;
        this.sessionId = sessionId;
        this.appVersion = appVersion;
        this.networkType = networkType;
    }
}
