// Stands for a change listener (a flag and three values) under this renamed name.
package callbacks;

public interface Listener {
    void onChanged(boolean enabled, int first, int second, int third);
}
