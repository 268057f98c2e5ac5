// Stands for a plugin's cleared callback under this renamed name.
package plugins;

public interface Plugin {
    void onCleared();
}
