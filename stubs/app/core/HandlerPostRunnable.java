// Stands for Play Integrity's task run on the service connection: the stand-in is always bound, so it
// runs the call, which completes the completer.
package app.core;

import app.tasks.TaskCompleter;

public class HandlerPostRunnable implements Runnable {
    public final Runnable call;

    public HandlerPostRunnable(IntegrityHandler handler, TaskCompleter completer, TaskCompleter tracked, Runnable call) {
        // handler, completer and tracked are ignored; run calls straight through.
        this.call = call;
    }

    @Override
    public void run() {
        call.run();
    }
}
