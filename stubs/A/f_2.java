// Stands for an outlined API 30 call (ActivityManager.getHistoricalProcessExitReasons) under this renamed name.
package A;

import android.app.ActivityManager;
import java.util.List;

public abstract class f_2 {
    public static List j(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
