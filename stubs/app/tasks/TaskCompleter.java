// Stands for Play services' TaskCompletionSource under this name (s3.i_2 under the renamed one);
// task is its task.
package app.tasks;

public class TaskCompleter extends s3.i_2 {
    public final PendingTask task;

    public TaskCompleter() {
        super(new PendingTask());
        this.task = (PendingTask) a;
    }
}
