// Stands for appcompat's action mode callback: told when a mode it started is finished.
package modes;

public interface ModeCallback {
    void onModeFinished(Object mode);
}
