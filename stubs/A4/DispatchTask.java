// Stands for a plugin's task handing an error to a handler: kind 1 an event handler, kind 3 a result handler.
package A4;

public class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Exception error;

    public DispatchTask(int kind, Object target, Exception error) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((EventHandler) target).onError(error);
        } else {
            ((ResultHandler) target).onError(error);
        }
    }
}
