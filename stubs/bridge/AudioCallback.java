// Stands for the WebRTC plugin's audio callbacks, by kind.
package bridge;

public class AudioCallback {
    public final int kind;

    public AudioCallback(int kind) {
        this.kind = kind;
    }
}
