// Stands for the integrity service's answer to a token request: a refusal, never a token.
package app.integrity;

import app.core.IntegrityHandler;
import app.tasks.TaskCompleter;

public class ExpressTokenRunnable implements Runnable {
    public final TaskCompleter completer;

    public ExpressTokenRunnable(TokenHelper helper, TaskCompleter completer, ExpressRequest request, long projectNumber, long sessionId, TaskCompleter tracked) {
        // The helper, request, project number, session id and tracked completer are ignored.
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.a(new TokenException(IntegrityHandler.refusal));
    }
}
