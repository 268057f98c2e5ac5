// Stands for a piece of the record plugin (obfuscated): runs a task on the main thread.
package B4;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadPoster {
    public static void post(kotlin.jvm.functions.Function0 task) {
        new Handler(Looper.getMainLooper()).post(task::invoke);
    }
}
