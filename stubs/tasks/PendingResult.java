// Stands for Play services' Task under this renamed name: here only a completed one, holding its result.
package tasks;

public class PendingResult {
    public final Object result;

    public PendingResult(Object result) {
        this.result = result;
    }
}
