// Stands for Firebase Messaging's token store: the current token, kept in the app's preferences.
package app.distributor;

import android.content.Context;
import android.content.SharedPreferences;

public class MessagingStore {
    public final SharedPreferences prefs;

    public MessagingStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
    }

    public synchronized String getToken() {
        // One "token" key for all senders, unlike Firebase Messaging, which keys tokens by subtype
        // and scope.
        return prefs.getString("token", null);
    }

    public synchronized void saveToken(String token) {
        prefs.edit().putString("token", token).commit();
    }

    public synchronized void deleteToken() {
        prefs.edit().remove("token").commit();
    }
}
