// Stands for Play services' Tasks under this name (k1.Tasks under the other one): await waits for a
// task's result.
package util;

public abstract class TaskUtils {
    public static Object await(s3.h_2 task) throws Exception {
        return k1.Tasks.await(task);
    }
}
