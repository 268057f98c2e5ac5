// Stands for Firebase Messaging's token-API switch (in a renamed package): isEnabled() is true when
// the manifest sets firebase_messaging_installation_id_enabled, which turns the token API off.
package Y3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class InstallationIdSetting {
    public final Context context;

    public InstallationIdSetting(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("firebase_messaging_installation_id_enabled", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
