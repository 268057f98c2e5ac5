// Stands for Play services' Tasks under this renamed name: y makes a failed task, n awaits one.
package k1;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import s3.h_2;
import s3.o_2;

public final class a_2 {
    public static o_2 y(Exception e) {
        o_2 task = new o_2();
        task.complete(null, e);
        return task;
    }

    public static Object n(h_2 task) throws ExecutionException, InterruptedException {
        ((o_2) task).await();
        if (task.k()) return task.g();
        if (task.i()) throw new CancellationException("Task is already canceled");
        throw new ExecutionException(task.f());
    }
}
