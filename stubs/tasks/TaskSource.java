// Stands for Play services' task completion source: completes once.
package tasks;

public class TaskSource {
    public boolean complete;
    public Object result;

    public synchronized boolean trySetResult(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }
}
