// Stands for Play services' TaskCompletionSource under this name (s3.i_2 under the renamed one).
package tasks;

public class TaskSource extends s3.i_2 {
    public boolean trySetResult(Object value) {
        return d(value);
    }
}
