/*
 * Hands out the rows of a cursor one at a time as a generator. Each call advances the cursor and
 * returns that same cursor on its next row, or null once the rows run out.
 */
package app.distributor;

import android.database.Cursor;
import kotlin.jvm.functions.Function0;

public final class CursorNextProvider implements Function0 {
    public final int kind;
    public final Cursor cursor;

    public CursorNextProvider(Cursor cursor, int kind){
        this.kind = kind;
        this.cursor = cursor;
    }

    @Override
    public final Object invoke() {
        // Every kind, including the default, runs the same steps, so kind does not change the
        // result. The one cursor is returned each time, so a caller must read its columns before
        // asking for the next row.
        switch (this.kind) {
            case 0:
                if (!this.cursor.moveToNext()) {
                    return null;
                }
                return this.cursor;
            case 1:
                if (!this.cursor.moveToNext()) {
                    return null;
                }
                return this.cursor;
            case 2:
                if (!this.cursor.moveToNext()) {
                    return null;
                }
                return this.cursor;
            case 3:
                if (!this.cursor.moveToNext()) {
                    return null;
                }
                return this.cursor;
            default:
                if (!this.cursor.moveToNext()) {
                    return null;
                }
                return this.cursor;
        }
    }
}
