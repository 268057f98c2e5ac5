/*
 * Runs one of two deferred jobs chosen by kind, with five untyped inputs cast back per kind. Kind
 * 0 makes a distributor an entry with no fallback, creating its row if needed, deletes every other
 * distributor row without a fallback, and reports through refs whether the row existed and which
 * tokens went away. The default kind finishes stopping a recording session: it notifies the
 * listener, moves the state to STOP, reports an unexpected cause and then runs the completion
 * callback.
 */
package app.distributor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FallbackClearTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public FallbackClearTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                String distributor = (String) first;
                Ref.BooleanRef existing = (Ref.BooleanRef) second;
                SQLiteDatabase database = (SQLiteDatabase) third;
                Ref.ObjectRef removed = (Ref.ObjectRef) fourth;
                C3.RegistrationStore store = (C3.RegistrationStore) fifth;
                String[] selectionArgs = {distributor};
                // Only whether a row exists matters here; the fetched fallback_from value is not
                // read.
                Cursor cursor = database.query("distributors", new String[]{"fallback_from"}, "distributor = ?", selectionArgs, null, null, null);
                boolean moveToFirst;
                try {
                    moveToFirst = cursor.moveToFirst();
                } catch (Throwable e) {
                    // On a failure the cursor is closed with the failure attached and the failure
                    // is rethrown; on success it is closed just below.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }
                cursor.close();
                // existing.element tells the caller whether the distributor had a row, checked
                // before any change is made.
                existing.element = moveToFirst;
                if (existing.element) {
                    ContentValues contentValues = new ContentValues();
                    // An existing row keeps its ack and insertion date; only its fallback link is
                    // cleared.
                    contentValues.putNull("fallback_from");
                    database.update("distributors", contentValues, "distributor = ?", new String[]{distributor});
                } else {
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("distributor", distributor);
                    // A new row starts with ack 0 and the current time in milliseconds as its
                    // insertion date.
                    contentValues2.put("ack", (Integer) 0);
                    contentValues2.put("date_insertion", Long.valueOf(System.currentTimeMillis()));
                    contentValues2.putNull("fallback_from");
                    database.insertWithOnConflict("distributors", null, contentValues2, 5);
                }
                SQLiteDatabase writableDatabase = ((PushDatabase) store.n).getWritableDatabase();
                Intrinsics.checkNotNullExpressionValue(writableDatabase, "getWritableDatabase(...)");
                // Rows about to be deleted are collected first, so removed.element lists them. The count
                // returned equals how many rows the delete removed.
                removed.element = C3.RegistrationStore.selectTokens("distributor != ? AND fallback_from is NULL", selectionArgs, writableDatabase);
                // Both statements bind only the distributor name, so this distributor's own row
                // and any row with fallback_from set are kept. The tokens are read through the
                // store's writable database, while the delete runs on the database passed in.
                return Integer.valueOf(database.delete("distributors", "distributor != ? AND fallback_from is NULL", selectionArgs));
            default:
                y4.Recorder recorder = (y4.Recorder) first;
                y4.RecordingSession session = (y4.RecordingSession) second;
                Throwable cause = (Throwable) third;
                Function0 onStopped = (Function0) fourth;
                Throwable expected = (Throwable) fifth;
                try {
                    // A failure in onStop goes to the callback and does not stop the state change
                    // or onStopped.
                    recorder.listener.onStop(session.config);
                } catch (Throwable e) {
                    recorder.callback.onError(e);
                }
                // The state moves to STOP even when onStop threw.
                recorder.updateState(session, x4.RecordState.STOP);
                if (cause != null) {
                    // The comparison is by reference. For example, a stop caused by exception E
                    // with expected E reports nothing, while a cause F goes to onError.
                    if (cause == expected) {
                        cause = null;
                    }
                    if (cause != null) {
                        recorder.callback.onError(cause);
                    }
                }
                // onStopped runs last, after any error report.
                onStopped.invoke();
                return Unit.INSTANCE;
        }
    }
}
