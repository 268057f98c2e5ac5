// Stands for Play services' SuccessContinuation under this renamed name.
package tasks;

public interface ResultConverter {
    PendingResult convert(Object value);
}
