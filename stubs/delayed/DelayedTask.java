// Stands for a library's task run after a delay.
package delayed;

public class DelayedTask {
    public final Runnable action;

    public DelayedTask(Runnable action) {
        this.action = action;
    }

    public void execute() {
        action.run();
    }
}
