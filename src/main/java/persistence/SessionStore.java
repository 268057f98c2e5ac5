/*
 * SQLite helper for msr_sessions.db at schema version 1. onCreate makes the sessions table, save
 * inserts a SessionRecord and reports whether it worked, and querySession maps the first row of a
 * caller-given query to a Session.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.db.Session;

/** The session database: one row per session with its process id and whether its exit was tracked. */
public final class SessionStore extends SQLiteOpenHelper {
    public SessionStore(Context context) {
        super(context, "msr_sessions.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The two flag columns default to 0, so save does not need to set them.
        db.execSQL("CREATE TABLE sessions (session_id TEXT PRIMARY KEY, pid INTEGER NOT NULL, created_at INTEGER NOT NULL, app_version TEXT, network_type TEXT, app_exit_tracked INTEGER NOT NULL DEFAULT 0, track_journey INTEGER NOT NULL DEFAULT 0)");
    }

    /**
     * SQLiteOpenHelper calls this only when the version passed to super is higher than the stored
     * one.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean save(SessionRecord record) {
        ContentValues values = new ContentValues();
        values.put("session_id", record.sessionId);
        values.put("pid", record.pid);
        values.put("created_at", record.createdAt);
        values.put("app_version", record.appVersion);
        values.put("network_type", record.networkType);
        // insert returns -1 on failure; a second save with the same session_id breaks the primary
        // key, so save returns false.
        return getWritableDatabase().insert("sessions", null, values) != -1;
    }

    /** The first session the query finds, or null. */
    public Session querySession(String sql, String[] args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            if (!cursor.moveToFirst()) return null;
            // Columns are read by position, so the query must select a text, a long and two texts,
            // in that order.
            return new Session(cursor.getString(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3));
        }
    }
}
