/*
 * A Runnable that, for kind 0, sets track_journey to 1 on the sessions row whose session_id
 * matches; any other kind throws.
 */
package app.monitoring;

import android.content.ContentValues;

/** Kind 0 marks a stored session for journey tracking. */
public final class JourneyMarkTask implements Runnable {
    public final int kind;
    public final ProfilingConfig sessions;
    public final String sessionId;

    public JourneyMarkTask(int kind, ProfilingConfig sessions, String sessionId) {
        this.kind = kind;
        this.sessions = sessions;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ContentValues values = new ContentValues();
                values.put("track_journey", 1);
                // The id is bound as a query argument. If no row matches yet, update changes
                // nothing and raises no error.
                sessions.database.getWritableDatabase().update("sessions", values, "session_id = ?", new String[]{sessionId});
                return;
            }
            default:
                throw new IllegalArgumentException("JourneyMarkTask kind " + kind);
        }
    }
}
