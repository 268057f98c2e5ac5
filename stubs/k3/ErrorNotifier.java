// Stands for a plugin's listener that answers a pending result.
package k3;

public class ErrorNotifier {
    public final Object pending;

    public ErrorNotifier(Object pending) {
        this.pending = pending;
    }
}
