/*
 * Turns the current row of a cursor into an M6.Token built from two string columns, for use as the
 * mapping step over a cursor's rows.
 */
package app.distributor;

import android.database.Cursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both kinds are identical. They read nameColumn then valueColumn as strings into an M6.Token in
 * that order. The indexes must belong to the cursor's projection.
 */
public final class DistributorRowMapper implements Function1 {
    /**
     * Only kind is read to pick a branch; the two column indexes are read by both branches.
     */
    public final int kind;
    public final int nameColumn;
    public final int valueColumn;

    public DistributorRowMapper(int nameColumn, int valueColumn, int kind){
        this.kind = kind;
        this.nameColumn = nameColumn;
        this.valueColumn = valueColumn;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Cursor cursor = (Cursor) argument;
        // The cursor must already sit on a row, since this mapper never moves it. getString
        // results are checked as non-null, so a NULL in either column throws instead of giving a
        // token with a missing field.
        switch (kind) {
            case 0:
                // "r" is the parameter name that the check reports if the argument is null.
                Intrinsics.checkNotNullParameter(cursor, "r");
                String string = cursor.getString(nameColumn);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = cursor.getString(this.valueColumn);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return new M6.Token(string, string2);
            default:
                Intrinsics.checkNotNullParameter(cursor, "r");
                String string3 = cursor.getString(nameColumn);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = cursor.getString(this.valueColumn);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return new M6.Token(string3, string4);
        }
    }
}
