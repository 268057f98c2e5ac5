// Stands for a plugin's call kept to run later.
package callbacks;

public class PendingCall {
    public final N5.a_2 action;

    public PendingCall(N5.a_2 action) {
        this.action = action;
    }

    public void invoke() {
        action.b();
    }
}
