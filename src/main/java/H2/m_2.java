package H2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.distributor.PushDatabase;

/**
 * The Web Push key store (keys.KeyRecordStore) over the push database n.
 */
public final class m_2 {
    public final Object n;
    public final int kind;

    public m_2(Object n, int kind) {
        this.n = n;
        this.kind = kind;
    }

    public M6.f_2 get(String instance) {
        Cursor cursor = ((PushDatabase) n).getReadableDatabase().query("keys", new String[]{"auth", "pubkey", "privkey", "iv"}, "instance = ?", new String[]{instance}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new M6.f_2(instance, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
        } finally {
            cursor.close();
        }
    }

    public void put(M6.f_2 keys) {
        ContentValues values = new ContentValues();
        values.put("instance", keys.a);
        values.put("auth", keys.b);
        values.put("pubkey", keys.c);
        values.put("privkey", keys.d);
        values.put("iv", keys.e);
        ((PushDatabase) n).getWritableDatabase().insertWithOnConflict("keys", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void l(M6.f_2 keys) {
        put(keys);
    }
}
