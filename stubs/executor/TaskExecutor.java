// Stands for a library's executor wrapper: runs submitted work on its executor service.
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class TaskExecutor {
    public final ExecutorService service;

    public TaskExecutor(ExecutorService service) {
        this.service = service;
    }

    public Future submit(Runnable task) {
        return service.submit(task);
    }
}
