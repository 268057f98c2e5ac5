/*
 * Wraps one key store object and offers two static SQLite helpers: applyDistributor inserts a row
 * into distributors, and getTokens reads the tokens stored under an instance into a list.
 */
package registration;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.distributor.CursorNextProvider;
import app.distributor.DistributorRowMapper;
import app.util.sequence.SequenceFactory;
import app.util.sequence.SequencesKt;

import java.util.List;

/**
 * Holds the Web Push key store n (H2.m_2) a registration makes its keys in.
 */
public class KeyHolder {
    public final Object n;

    public KeyHolder(Object n) {
        this.n = n;
    }

    public final Object getStore() {
        return n;
    }

    /**
     * Records the distributor the instance registers with; a known distributor keeps its row.
     */
    public static void applyDistributor(String instance, String distributor, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("distributor", distributor);
        values.put("ack", 0);
        // ack starts at 0, and date_insertion is the insert time in wall-clock milliseconds.
        values.put("date_insertion", System.currentTimeMillis());
        values.putNull("fallback_from");
        // On a constraint clash, CONFLICT_IGNORE skips the insert and returns -1 instead of
        // throwing; the result is not checked.
        db.insertWithOnConflict("distributors", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * The tokens the instance holds, one per distributor.
     */
    public static List<M6.Token> getTokens(String instance, SQLiteDatabase db) {
        // The instance is bound as a query argument, and only the distributor and connectorToken
        // columns are fetched.
        Cursor cursor = db.query("tokens", new String[]{"distributor", "connectorToken"}, "instance = ?", new String[]{instance}, null, null, null);
        try {
            // toList reads the rows here, inside try, before the finally block closes the cursor.
            return SequencesKt.toList(new sequences.KindedSequence(SequenceFactory.fromSource(new CursorNextProvider(cursor, 1)), new DistributorRowMapper(0, 1, 1), 3));
        } finally {
            cursor.close();
        }
    }
}
