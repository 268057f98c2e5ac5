// Stands for Play Integrity's integrity manager: its service (the refusing stand-in) is always there.
package app.verification;

import android.content.Context;

import app.binding.IntegrityProvider;
import app.support.TaskUtils;
import app.tasks.PendingTask;

public class IntegrityManager {
    public final IntegrityProvider service = new IntegrityProvider();

    public IntegrityManager(Context context) {
    }

    public boolean isServiceAvailable() {
        return true;
    }

    public static PendingTask errorTask(int code) {
        return TaskUtils.forException(new IntegrityException(code));
    }
}
