// Stands for the integrity service's answer to a warm-up: a refusal, never a session.
package app.integrity;

import app.core.IntegrityHandler;
import app.tasks.TaskCompleter;

public class WarmUpRunnable implements Runnable {
    public final TaskCompleter completer;

    public WarmUpRunnable(TokenHelper helper, TaskCompleter completer, long projectNumber, TaskCompleter tracked) {
        // The helper, project number and tracked completer are ignored.
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.a(new TokenException(IntegrityHandler.refusal));
    }
}
