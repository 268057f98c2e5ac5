// Stands for a plugin's queue of tasks waiting while a request is active.
package pending;

import java.util.ArrayList;

public class PendingQueue {
    public final ArrayList tasks = new ArrayList();
    public Object activeRequest;
}
