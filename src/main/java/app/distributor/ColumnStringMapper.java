package app.distributor;

import android.database.Cursor;

/**
 * Reads one column of the cursor's current row as a string.
 */
public final class ColumnStringMapper implements N5.l {
    public final int column;

    public ColumnStringMapper(int column) {
        this.column = column;
    }

    @Override // N5.l
    public final Object h(Object argument) {
        return ((Cursor) argument).getString(column);
    }
}
