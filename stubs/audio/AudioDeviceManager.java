// Stands for an audio library's device manager (the audio hardware is not here).
package audio;

import android.content.Context;
import android.media.AudioManager;

import audiofocus.AudioFocus;
import bridge.AudioCallback;

public class AudioDeviceManager {
    public final Context context;
    public final AudioFocus focus;
    public final AudioManager audioManager;
    public final AudioCallback callback;

    public AudioDeviceManager(Context context, AudioFocus focus, AudioManager audioManager, AudioCallback callback) {
        this.context = context;
        this.focus = focus;
        this.audioManager = audioManager;
        this.callback = callback;
    }
}
