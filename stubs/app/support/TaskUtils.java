// Stands for Play services' Tasks under this name: tasks already done with a result or a failure.
package app.support;

import app.tasks.PendingTask;

public final class TaskUtils {
    public static PendingTask supportTaskResult(Object result) {
        PendingTask task = new PendingTask();
        task.complete(result, null);
        return task;
    }

    public static PendingTask forException(Exception e) {
        PendingTask task = new PendingTask();
        task.complete(null, e);
        return task;
    }
}
