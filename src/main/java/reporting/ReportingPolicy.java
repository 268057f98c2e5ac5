/*
 * isAllowed finds this process by pid among the running app processes and compares the process
 * name with the package name.
 */
package reporting;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Whether the app may report observability data once the user has turned it on: only from the
 * app's main process (the Application starts in every process of the app).
 */
public abstract class ReportingPolicy {
    public static boolean isAllowed(Context context) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        // A missing service or a missing process list means reporting is not allowed.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                // Only the main process bears the bare package name, e.g. my.app and not
                // my.app:remote.
                return context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }
}
