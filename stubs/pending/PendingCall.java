// Stands for a services client's call waiting for its answer.
package pending;

public class PendingCall {
    public final Object client;
    public final Object callback;

    public PendingCall(Object client, Object callback) {
        this.client = client;
        this.callback = callback;
    }
}
