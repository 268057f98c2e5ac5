// Stands for Play services' Task implementation under this renamed name: completes once, wakes waiters.
package s3;

public class o_2 extends h_2 {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public synchronized boolean j() {
        return complete;
    }

    @Override
    public synchronized boolean k() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized boolean i() {
        return canceled;
    }

    @Override
    public synchronized Exception f() {
        return exception;
    }

    @Override
    public synchronized Object g() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (canceled) throw new java.util.concurrent.CancellationException("Task is already canceled.");
        // Wraps the failure in a plain RuntimeException, where Play services throws
        // RuntimeExecutionException, a subclass of it.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    // Completes with a result or a failure unless already complete; false when it was.
    public synchronized boolean complete(Object value, Exception failure) {
        if (complete) return false;
        complete = true;
        result = value;
        exception = failure;
        notifyAll();
        return true;
    }

    // Waits until complete.
    public synchronized void await() throws InterruptedException {
        while (!complete) wait();
    }
}
