/*
 * Points one distributor at a fallback distributor in the distributors table of the database the
 * caller supplies. It first rejects a fallback that matches a token already stored for the
 * distributor, then does nothing unless the fallback has its own row, and otherwise updates or
 * inserts the distributor's row with fallback_from set. Rows of other distributors that fell back
 * to the same endpoint are removed; their tokens come back through remaining, and found tells
 * whether the distributor's row existed.
 */
package app.distributor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FallbackUpdateTask implements Function0 {
    public final String distributor;
    public final C3.RegistrationStore store;
    public final SQLiteDatabase database;
    public final String fallbackEndpoint;
    /**
     * found and remaining are refs held by the caller and are written as results; on an early
     * return neither is touched.
     */
    public final Ref.BooleanRef found;
    public final Ref.ObjectRef remaining;

    public FallbackUpdateTask(String distributor, C3.RegistrationStore store, SQLiteDatabase database, String fallbackEndpoint, Ref.BooleanRef found, Ref.ObjectRef remaining){
        this.distributor = distributor;
        this.store = store;
        this.database = database;
        this.fallbackEndpoint = fallbackEndpoint;
        this.found = found;
        this.remaining = remaining;
    }

    @Override
    public final Object invoke() {
        try {
            String distributor = this.distributor;
            String[] selectionArgs = {distributor};
            SQLiteDatabase database = this.database;
            // Tokens registered under this distributor are checked first. Any token whose
            // distributor equals fallbackEndpoint aborts the task with
            // DuplicateDistributorException before anything is written.
            Set registered = C3.RegistrationStore.selectTokens("distributor = ?", selectionArgs, database);
            boolean empty = registered.isEmpty();
            String fallbackEndpoint = this.fallbackEndpoint;
            if (!empty) {
                Iterator it = registered.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (((M6.Token) it.next()).distributor.equals(fallbackEndpoint)) {
                        throw new DuplicateDistributorException();
                    }
                }
            }
            String[] columns = {"fallback_from"};
            // The fallback must have a row of its own; if none exists the task returns with no
            // change.
            Cursor cursor = database.query("distributors", columns, "distributor = ?", new String[]{fallbackEndpoint}, null, null, null);
            boolean moveToFirst;
            try {
                moveToFirst = cursor.moveToFirst();
            } catch (Throwable e) {
                // Closes the cursor with the failure attached and rethrows it; on success it is
                // closed right after.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            cursor.close();
            if (!moveToFirst) {
                return Unit.INSTANCE;
            }
            Cursor cursor1 = database.query("distributors", columns, "distributor = ?", new String[]{distributor}, null, null, null);
            boolean moveToFirst1;
            try {
                moveToFirst1 = cursor1.moveToFirst();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor1, e);
                }
            }
            cursor1.close();
            // found.element tells the caller whether the distributor row already existed, or was
            // inserted below.
            this.found.element = moveToFirst1;
            if (this.found.element) {
                String[] distributorArgs = {distributor};
                ContentValues contentValues = new ContentValues();
                // An existing row only gets its fallback_from replaced, and ack and date_insertion
                // stay as they were.
                contentValues.put("fallback_from", fallbackEndpoint);
                database.update("distributors", contentValues, "distributor = ?", distributorArgs);
            } else {
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("distributor", distributor);
                // A new row starts with ack 0 and the current time as its insertion date.
                contentValues2.put("ack", (Integer) 0);
                contentValues2.put("date_insertion", Long.valueOf(System.currentTimeMillis()));
                contentValues2.put("fallback_from", fallbackEndpoint);
                database.insertWithOnConflict("distributors", null, contentValues2, 5);
            }
            // For distributor A and fallback B, the delete removes the rows of every distributor
            // other than A whose fallback_from is B, so afterwards only A falls back to B.
            String[] pairArgs = {distributor, fallbackEndpoint};
            SQLiteDatabase writableDatabase = ((PushDatabase) this.store.n).getWritableDatabase();
            Intrinsics.checkNotNullExpressionValue(writableDatabase, "getWritableDatabase(...)");
            // The rows to be deleted are read before the delete and handed back through
            // remaining.element.
            Set replacedRegistrations = C3.RegistrationStore.selectTokens("distributor != ? AND fallback_from = ?", pairArgs, writableDatabase);
            this.remaining.element = replacedRegistrations;
            database.delete("distributors", "distributor != ? AND fallback_from = ?", pairArgs);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure, checked or not, is rethrown as the same object, so callers can catch
            // DuplicateDistributorException directly.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is what gets thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
