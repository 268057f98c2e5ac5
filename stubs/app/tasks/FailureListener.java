// Stands for Play services' OnFailureListener under this name.
package app.tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
