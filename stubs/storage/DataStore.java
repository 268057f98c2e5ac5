// Stands for Firebase's heartbeat storage: the preferences kept under an app's key.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {
    public final SharedPreferences preferences;

    public DataStore(Context context, String key) {
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + key, 0);
    }
}
