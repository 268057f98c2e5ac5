/*
 * Serves two unrelated roles, chosen by what n holds. With a PushDatabase in n, get reads one keys
 * row for an instance, and put writes one, replacing any existing row with the same instance. With
 * a ClipData in n, the J.BuilderCompat methods share a single ContentInfo.Builder. That builder is
 * made on the first call, with kind as its source. Because every call goes to the same builder, a
 * link URI and extras set before build both end up in the one ContentInfo it returns.
 */
package H2;

import android.content.ClipData;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import app.distributor.PushDatabase;

/**
 * Kind 0: the Web Push key store (keys.KeyRecordStore) over the push database n. Kind 2: the
 * content builder (API 31+) of the clip n with source 2, as InputConnection content uses it.
 */
public final class m_2 implements J.BuilderCompat {
    public final Object n;
    public final int kind;
    public ContentInfo.Builder contentBuilder;

    public m_2(Object n, int kind) {
        this.n = n;
        this.kind = kind;
    }

    public M6.WebPushKeys get(String instance) {
        Cursor cursor = ((PushDatabase) n).getReadableDatabase().query("keys", new String[]{"auth", "pubkey", "privkey", "iv"}, "instance = ?", new String[]{instance}, null, null, null);
        try {
            // An instance with no row gives null rather than an exception. Because instance is the
            // table's primary key, there is at most one row to read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Cursor columns follow the projection order auth, pubkey, privkey, iv, which matches
            // the WebPushKeys constructor's argument order.
            return new M6.WebPushKeys(instance, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
        } finally {
            cursor.close();
        }
    }

    /**
     * CONFLICT_REPLACE overwrites the whole row for an existing instance. A key without an IV
     * therefore stores null in iv and never keeps an older value.
     */
    public void put(M6.WebPushKeys keys) {
        ContentValues values = new ContentValues();
        values.put("instance", keys.instance);
        values.put("auth", keys.authSecret);
        values.put("pubkey", keys.publicKey);
        values.put("privkey", keys.privateKey);
        values.put("iv", keys.iv);
        ((PushDatabase) n).getWritableDatabase().insertWithOnConflict("keys", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    ContentInfo.Builder contentBuilder() {
        if (contentBuilder == null) {
            contentBuilder = new ContentInfo.Builder((ClipData) n, kind);
        }
        return contentBuilder;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        contentBuilder().setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        contentBuilder().setExtras(extras);
    }

    @Override
    public Object build() {
        return contentBuilder().build();
    }
}
