// Stands for a plugin's call kept to run later.
package callbacks;

public class PendingCall {
    public final kotlin.jvm.functions.Function0 action;

    public PendingCall(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    public void invoke() {
        action.invoke();
    }
}
