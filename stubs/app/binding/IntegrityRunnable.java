// Stands for Play Integrity's request steps: kind 0 runs the call on the connection (as
// app.core.HandlerPostRunnable does), kind 2 is the service's answer to the request: a refusal.
package app.binding;

import app.core.IntegrityHandler;
import app.tasks.TaskCompleter;
import app.verification.IntegrityException;

public class IntegrityRunnable implements Runnable {
    public final TaskCompleter completer;
    public final Object call;
    public final int kind;

    public IntegrityRunnable(Object owner, TaskCompleter completer, TaskCompleter tracked, Object call, int kind) {
        this.completer = completer;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((Runnable) call).run();
                return;
            // Every kind but 0 refuses; owner and tracked are ignored.
            default:
                completer.a(new IntegrityException(IntegrityHandler.refusal));
        }
    }
}
