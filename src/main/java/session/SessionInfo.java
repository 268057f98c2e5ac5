/*
 * Reads the version name once, at construction, and reads the network types again on every
 * attributes call.
 */
package session;

import android.content.Context;
import android.net.ConnectivityManager;
import util.SystemReader;

/** What a new session records of the app: label is the app's version name, attributes() the network types now. */
public final class SessionInfo {
    public final Context context;
    public final Object label;

    public SessionInfo(Context context) {
        this.context = context;
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = null;
        }
        this.label = version;
    }

    public String attributes() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // Joins the type names with commas, e.g. "wifi,vpn"; null capabilities give "none".
        return String.join(",", SystemReader.networkTypes(manager.getNetworkCapabilities(manager.getActiveNetwork())));
    }
}
