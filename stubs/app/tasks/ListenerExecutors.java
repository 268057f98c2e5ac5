// Stands for Play services' TaskExecutors under this name: DIRECT runs a listener on the thread that
// completes the task.
package app.tasks;

import java.util.concurrent.Executor;

public final class ListenerExecutors {
    public static final Executor DIRECT = Runnable::run;
}
