/*
 * Walks the tasks ActivityManager lists for this app and finishes every one whose base activity
 * belongs to another package, removing it from recents too.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Task helpers for the browser channel.
 */
public final class TaskUtils {
    /**
     * Finishes the app's tasks that show the in-app browser: tasks started for another package's
     * activity (the browser), so the app's own tasks are kept.
     */
    public static void dismissInAppBrowserTasks(Context context) {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        // getSystemService can return null when the service is unavailable, and then nothing is
        // dismissed.
        if (activityManager == null) {
            return;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            ComponentName base = task.getTaskInfo().baseActivity;
            // A task with no base activity is kept, as is every task whose base activity is in
            // this package.
            if (base != null && !packageName.equals(base.getPackageName())) {
                task.finishAndRemoveTask();
            }
        }
    }
}
