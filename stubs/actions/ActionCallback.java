// Stands for a connection library's small callbacks, by kind (15: after a failed attempt is
// released). Nothing in the app starts that release (DispatchTask kind 10), so run() refuses.
package actions;

public class ActionCallback implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("ActionCallback kind " + kind);
    }
}
