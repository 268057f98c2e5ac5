/*
 * Holds SQL as a constant. Callers bind the pid to its single placeholder and get back at most one
 * row.
 */
package app.db;

public abstract class SessionQueries {
    /** The newest session of a process whose exit is not yet tracked; the argument is the pid. */
    public static final String sessionByPid = "SELECT session_id, created_at, network_type, app_version FROM sessions WHERE pid = ? AND app_exit_tracked = 0 ORDER BY created_at DESC LIMIT 1";
}
