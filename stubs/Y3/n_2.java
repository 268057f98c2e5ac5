// Stands for Firebase Messaging's token-API switch under this renamed name: j() is true when the
// manifest sets firebase_messaging_installation_id_enabled, which turns the token API off.
package Y3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class n_2 {
    public final Context context;

    public n_2(Context context) {
        this.context = context;
    }

    public boolean j() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("firebase_messaging_installation_id_enabled", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
