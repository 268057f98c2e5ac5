// Stands for a library's future whose failure is reported once it is done.
package futures;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ObservedFuture extends FutureTask {
    public ObservedFuture(Callable callable) {
        super(callable);
    }
}
