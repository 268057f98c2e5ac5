/*
 * Switches the launcher icon by toggling the activity-alias components that target MainActivity.
 * aliases reads every activity of the package, disabled ones included, and keeps those aliases;
 * all the public methods start from that list. getCurrentIconName reports the first alias whose
 * effective state is enabled, and setIcon rewrites every alias's state in one pass.
 * applyPendingIcon replays a change stored in SharedPreferences and then clears it.
 */
package appicon;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.telsalor.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's icons are the manifest's activity-alias entries for MainActivity; an icon's name is the
 * last part of its alias name. One alias is enabled at a time; null names the one the manifest enables.
 */
public class AppIconHelper {
    /**
     * Name of the SharedPreferences file that holds a deferred change under the keys has_pending
     * and icon_name.
     */
    static final String PENDING = "dynamic_app_icon_flutter_plus.pending";

    static List<ActivityInfo> aliases(Context context) {
        ActivityInfo[] activities;
        try {
            // MATCH_DISABLED_COMPONENTS is needed so disabled aliases are listed too; without it
            // only the currently enabled icon would appear.
            activities = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS).activities;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e); // our own package is always there
        }
        List<ActivityInfo> aliases = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Only aliases have a targetActivity; ordinary activities, and aliases pointing at
            // another activity, are skipped.
            if (MainActivity.class.getName().equals(info.targetActivity)) aliases.add(info);
        }
        return aliases;
    }

    static String name(ActivityInfo alias) {
        // Keeps the text after the last dot, e.g. "a.b.Blue" gives "Blue"; a name with no dot
        // stays whole, because lastIndexOf returns -1 and substring starts at 0.
        return alias.name.substring(alias.name.lastIndexOf('.') + 1);
    }

    /** Enabled now: the setting made with setComponentEnabledSetting, else the manifest's. */
    static boolean enabled(Context context, ActivityInfo alias) {
        int state = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, alias.name));
        // DEFAULT means no runtime override, so the manifest flag decides; any other state counts
        // as enabled only when it is exactly ENABLED, so DISABLED and DISABLED_USER both read as
        // off.
        return state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ? alias.enabled
                : state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    public static List<String> getAvailableIcons(Context context) {
        List<String> names = new ArrayList<>();
        for (ActivityInfo alias : aliases(context)) names.add(name(alias));
        return names;
    }

    public static String getCurrentIconName(Context context) {
        for (ActivityInfo alias : aliases(context)) {
            if (enabled(context, alias)) return name(alias);
        }
        // Null when no alias is enabled.
        return null;
    }

    /** Enables the named icon's alias (the manifest's own for null or "") and disables the others. */
    public static void setIcon(Context context, String iconName) {
        PackageManager pm = context.getPackageManager();
        for (ActivityInfo alias : aliases(context)) {
            // For null or empty, each alias goes back to its manifest flag. Otherwise only aliases
            // whose short name matches are enabled, so an unknown name disables every alias.
            boolean on = iconName == null || iconName.isEmpty() ? alias.enabled : iconName.equals(name(alias));
            // DONT_KILL_APP asks the system to keep the process alive across the component change.
            pm.setComponentEnabledSetting(new ComponentName(context, alias.name),
                    on ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /** Applies a deferred change and clears it; false when none was pending. */
    public static boolean applyPendingIcon(Context context) {
        SharedPreferences pending = context.getSharedPreferences(PENDING, Context.MODE_PRIVATE);
        if (!pending.getBoolean("has_pending", false)) return false;
        setIcon(context, pending.getString("icon_name", null));
        // The preferences are cleared only after setIcon returns, so an exception in setIcon
        // leaves the change pending for a later call.
        pending.edit().clear().apply();
        return true;
    }
}
