/*
 * Reads and writes registration rows through the PushDatabase held as n. selectTokens is static
 * and works on whatever open database the caller passes. It closes its cursor in a finally block,
 * so the cursor is closed even when building the set throws. register opens the writable database
 * and runs a RegistrationWriter inside one transaction.
 */
package C3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.distributor.CursorNextProvider;
import app.distributor.DistributorRowMapper;
import app.distributor.PushDatabase;
import app.distributor.RegistrationWriter;
import app.distributor.Settings;
import app.util.sequence.SequenceFactory;
import app.util.sequence.SequencesKt;

import java.util.List;
import java.util.Set;

import registration.KeyHolder;

/**
 * The registration store over the push database n.
 */
public final class RegistrationStore {
    public final Object n;

    public RegistrationStore(PushDatabase n) {
        this.n = n;
    }

    /**
     * The tokens (distributor, connector token) of the distributors the selection picks.
     */
    public static Set selectTokens(String selection, String[] selectionArgs, SQLiteDatabase db) {
        // The USING join keeps only token rows whose distributor also has a row in distributors.
        // selection and selectionArgs then filter that joined result. A null selection applies no
        // WHERE clause, so every joined token is returned.
        Cursor cursor = db.query("tokens JOIN distributors USING (distributor)", new String[]{"distributor", "connectorToken"}, selection, selectionArgs, null, null, null);
        try {
            return SequencesKt.toSet(new sequences.KindedSequence(SequenceFactory.fromSource(new CursorNextProvider(cursor, 0)), new DistributorRowMapper(0, 1, 0), 3));
        } finally {
            cursor.close();
        }
    }

    /**
     * Registers the instance with its tokens in one transaction; keys are made only with a key
     * holder. Returns one M6.DistributorRegistration per token the instance holds.
     */
    public List register(String instance, String message, String vapid, KeyHolder keyHolder, Set tokens) {
        SQLiteDatabase db = ((PushDatabase) n).getWritableDatabase();
        db.beginTransaction();
        try {
            List entries = (List) new RegistrationWriter(instance, db, new Settings(tokens.toArray()), keyHolder, tokens, message, vapid, keyHolder).invoke();
            // This line is reached only after invoke returns normally. If the writer throws,
            // endTransaction rolls back every row it wrote.
            db.setTransactionSuccessful();
            return entries;
        } finally {
            db.endTransaction();
        }
    }
}
