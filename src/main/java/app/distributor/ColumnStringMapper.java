/*
 * Expects a Cursor already positioned on a row. The column index is fixed at construction, and the
 * cursor is never moved here.
 */
package app.distributor;

import android.database.Cursor;
import kotlin.jvm.functions.Function1;

/**
 * Reads one column of the cursor's current row as a string.
 */
public final class ColumnStringMapper implements Function1 {
    public final int column;

    public ColumnStringMapper(int column) {
        this.column = column;
    }

    @Override
    public final Object invoke(Object argument) {
        return ((Cursor) argument).getString(column);
    }
}
