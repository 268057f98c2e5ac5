// Stands for Firebase's data collection setting: the app's stored choice, else the manifest's
// firebase_data_collection_default_enabled, else on.
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class DataCollectionConfigStorage {
    static final String KEY = "firebase_data_collection_default_enabled";
    public boolean dataCollectionDefaultEnabled;

    public DataCollectionConfigStorage(Context context, String persistenceKey) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        if (prefs.contains(KEY)) {
            dataCollectionDefaultEnabled = prefs.getBoolean(KEY, true);
            return;
        }
        dataCollectionDefaultEnabled = true;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey(KEY)) {
                dataCollectionDefaultEnabled = info.metaData.getBoolean(KEY);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
