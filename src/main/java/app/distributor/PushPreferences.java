/*
 * Opens the named private preferences file in the constructor. Within one process, the same name
 * gives the same SharedPreferences object.
 */
package app.distributor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared preferences the connector kept its state and Web Push keys in before the database.
 */
public final class PushPreferences {
    public final SharedPreferences sharedPreferences;

    public PushPreferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences("unifiedpush.connector", Context.MODE_PRIVATE);
    }
}
