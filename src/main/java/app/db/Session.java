/*
 * Immutable value holding the four columns sessionByPid selects, in that query's column order.
 */
package app.db;

/** A stored session as read back. */
public final class Session {
    public final String id;
    public final long startTime;
    public final String networkType;
    public final String appVersion;

    public Session(String id, long startTime, String networkType, String appVersion) {
        this.id = id;
        this.startTime = startTime;
        this.networkType = networkType;
        this.appVersion = appVersion;
    }
}
