/*
 * Maps the current cursor row to an M6.Registration built from three columns given by index.
 */
package app.distributor;

import android.database.Cursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EndpointRowMapper implements Function1 {
    public final int idColumn;
    public final int secondColumn;
    public final int thirdColumn;

    public EndpointRowMapper(int idColumn, PushDatabase database, int secondColumn, int thirdColumn){
        this.idColumn = idColumn;
        this.secondColumn = secondColumn;
        this.thirdColumn = thirdColumn;
    }

    @Override
    public final Object invoke(Object argument) {
        Cursor cursor = (Cursor) argument;
        Intrinsics.checkNotNullParameter(cursor, "r");
        // The first column's value is checked as non-null. The second and third columns may be
        // NULL, and then null goes into the registration instead of a getString call.
        String string = cursor.getString(idColumn);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Q3.PushDatabaseCompanion companion = PushDatabase.Companion;
        int i = this.secondColumn;
        String string2 = cursor.isNull(i) ? null : cursor.getString(i);
        int i2 = this.thirdColumn;
        return new M6.Registration(string, string2, cursor.isNull(i2) ? null : cursor.getString(i2));
    }
}
