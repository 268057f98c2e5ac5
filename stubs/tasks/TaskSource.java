// Stands for Play services' TaskCompletionSource under this name (s3.i_2 under the renamed one);
// task is its task.
package tasks;

public class TaskSource extends s3.i_2 {
    public final Task task;

    public TaskSource() {
        super(new Task());
        this.task = (Task) a;
    }

    public boolean trySetResult(Object value) {
        return d(value);
    }

    public void setResult(Object value) {
        b(value);
    }

    public void setException(Exception e) {
        a(e);
    }
}
