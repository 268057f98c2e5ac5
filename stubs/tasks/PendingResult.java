// Stands for Play services' Task under this renamed name (the s3.o_2 task): here one completed at
// once with its result.
package tasks;

public class PendingResult extends s3.o_2 {
    public PendingResult(Object result) {
        complete(result, null);
    }
}
