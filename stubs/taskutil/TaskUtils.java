// Stands for Play services' Tasks under this renamed name: completed is Tasks.forResult.
package taskutil;

import tasks.PendingResult;

public abstract class TaskUtils {
    public static PendingResult completed(Object result) {
        return new PendingResult(result);
    }
}
