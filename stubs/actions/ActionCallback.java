// Stands for a connection library's small callbacks, by kind (15: after a failed attempt is
// released by DispatchTask kind 10). A plain stand-in: ConnectionManager.release already marks the
// release, so run() has nothing more to do and the arguments are not kept.
package actions;

public class ActionCallback implements Runnable {
    public ActionCallback(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
