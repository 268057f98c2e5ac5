// Stands for a plugin's result handler.
package A4;

public interface ResultHandler {
    void onError(Exception e);
}
