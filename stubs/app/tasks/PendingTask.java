// Stands for Play services' Task under this name (s3.o_2 under the renamed one), with its success and
// failure listeners and continueWith.
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask extends s3.o_2 {
    public final List<Runnable> listeners = new ArrayList<>();

    // Runs the listeners added so far once the task completes; later ones run when added.
    @Override
    public boolean complete(Object value, Exception failure) {
        if (!super.complete(value, failure)) return false;
        List<Runnable> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) listener.run();
        return true;
    }

    void whenDone(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public PendingTask addSuccessListener(Executor executor, s3.e_2 listener) {
        whenDone(() -> {
            if (k()) executor.execute(() -> listener.b(result));
        });
        return this;
    }

    /**
     * Called on the thread that completes the task, or at once if it is already done; Play
     * services calls this listener on the main thread.
     */
    public PendingTask addFailureListener(FailureListener listener) {
        whenDone(() -> {
            if (exception != null) listener.onFailure(exception);
        });
        return this;
    }

    // The continuation runs whatever the outcome; the failure it meets reading a failed task's
    // result fails the new task with this task's exception.
    public PendingTask continueWith(s3.a_2 continuation) {
        PendingTask next = new PendingTask();
        whenDone(() -> {
            try {
                next.complete(continuation.n(this), null);
            } catch (Exception e) {
                next.complete(null, exception != null && e.getCause() == exception ? exception : e);
            }
        });
        return next;
    }
}
