// Stands for an audio library's audio focus state (the audio hardware is not here).
package audiofocus;

public class AudioFocus {
    public boolean held;

    public AudioFocus(boolean held) {
        this.held = held;
    }
}
