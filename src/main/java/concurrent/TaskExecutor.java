/*
 * ScheduledThreadPoolExecutor fixed at one core thread named msr-executor, so its tasks run one
 * after another.
 */
package concurrent;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** The monitoring's one background thread, for its tasks and periodic collectors. */
public final class TaskExecutor extends ScheduledThreadPoolExecutor {
    public TaskExecutor() {
        super(1, runnable -> {
            Thread thread = new Thread(runnable, "msr-executor");
            // As a daemon, this thread never keeps the JVM alive on its own.
            thread.setDaemon(true);
            return thread;
        });
    }
}
