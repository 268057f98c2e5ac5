// Stands for Play services' Tasks under this name (k1.a_2 under the renamed one): await waits for a
// task's result.
package util;

public abstract class TaskUtils {
    public static Object await(s3.h_2 task) throws Exception {
        return k1.a_2.n(task);
    }
}
