/*
 * run builds a TaskRunnable of kind 5 for the same target and runs it straight away on the calling
 * thread, so the clean-up finishes before run returns.
 */
package work;

import app.channel.TaskRunnable;

/** Work the translation service submits to its own executor; kind 2 is its clean-up. */
public final class TranslationTask implements Runnable {
    public final Object target;
    public final int kind;

    public TranslationTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Clean-up: every cached translator is destroyed and the cache cleared (TaskRunnable kind 5).
        new TaskRunnable(this.target, 5).run();
    }
}
