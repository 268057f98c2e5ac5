/*
 * Opens push.db at schema version 1 and creates all four tables on first open. The
 * RegistrationStore and the m_2 key store both reach the database through this helper.
 * registrations and keys are both keyed by instance.
 */
package app.distributor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The push database: registrations per instance, the distributors known with their fallbacks,
 * the tokens each distributor gave an instance, and the Web Push keys of each instance.
 */
public final class PushDatabase extends SQLiteOpenHelper {
    public static final Q3.PushDatabaseCompanion Companion = new Q3.PushDatabaseCompanion();

    public final C3.RegistrationStore registrations = new C3.RegistrationStore(this);
    public final H2.m_2 keys = new H2.m_2(this, 0);

    public PushDatabase(Context context) {
        super(context, "push.db", null, 1);
    }

    // Tokens go with their registration and their distributor.
    @Override
    public void onConfigure(SQLiteDatabase db) {
        // onConfigure runs on every open, before onCreate. SQLite leaves foreign keys off by
        // default, so without this call the CASCADE deletes on tokens would not fire.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE registrations (instance TEXT PRIMARY KEY, message TEXT, vapid TEXT)");
        db.execSQL("CREATE TABLE distributors (distributor TEXT PRIMARY KEY, ack INTEGER NOT NULL DEFAULT 0, date_insertion INTEGER, fallback_from TEXT)");
        // Example: deleting registration A removes all of A's tokens, and deleting a distributor
        // removes its tokens for every instance. The composite key allows one token per pair of
        // instance and distributor.
        db.execSQL("CREATE TABLE tokens (instance TEXT NOT NULL REFERENCES registrations(instance) ON DELETE CASCADE, distributor TEXT NOT NULL REFERENCES distributors(distributor) ON DELETE CASCADE, connectorToken TEXT NOT NULL, PRIMARY KEY (instance, distributor))");
        db.execSQL("CREATE TABLE keys (instance TEXT PRIMARY KEY, auth TEXT NOT NULL, pubkey TEXT NOT NULL, privkey TEXT NOT NULL, iv TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
