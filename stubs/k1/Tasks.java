// Stands for Play services' Tasks (in a renamed package): forException makes a failed task, await
// waits for one.
package k1;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import s3.h_2;
import s3.o_2;

public final class Tasks {
    public static o_2 forException(Exception e) {
        o_2 task = new o_2();
        task.complete(null, e);
        return task;
    }

    public static Object await(h_2 task) throws ExecutionException, InterruptedException {
        ((o_2) task).await();
        if (task.k()) return task.g();
        if (task.i()) throw new CancellationException("Task is already canceled");
        throw new ExecutionException(task.f());
    }
}
