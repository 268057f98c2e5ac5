// Stands for a plugin's event handler.
package A4;

public interface EventHandler {
    void onError(Exception e);
}
