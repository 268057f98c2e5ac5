// Stands for a plugin's pending answer to a method call.
package G;

import app.channel.MainThreadResult;

public class PendingResult {
    public final Object result;

    public PendingResult(Object result) {
        this.result = result;
    }

    public void fail(Exception e) {
        ((MainThreadResult) result).error("error", e.getMessage(), null);
    }
}
