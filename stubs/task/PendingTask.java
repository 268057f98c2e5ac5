// Stands for a plugin's queued task: the action to run.
package task;

public class PendingTask {
    public final Runnable action;

    public PendingTask(Runnable action) {
        this.action = action;
    }
}
