/*
 * Reports an outcome as either a success value or an exception.
 */
package app.bridge;

public interface ResultCallback {
    void onSuccess(Object t);
    void onError(Exception e);
}
