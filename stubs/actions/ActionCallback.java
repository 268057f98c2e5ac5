// Stands for a connection library's small callbacks, by kind (15: after a failed attempt is
// released by DispatchTask kind 10). A plain stand-in: ConnectionManager.release already marks the
// release, so run() has nothing more to do.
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
    }
}
