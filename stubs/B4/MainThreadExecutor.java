// Stands for a plugin's main-thread executor.
package B4;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadExecutor {
    public static void run(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
