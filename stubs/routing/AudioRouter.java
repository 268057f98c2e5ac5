// Stands for an audio library's router: its audio manager, main-looper handler and focus.
package routing;

import android.media.AudioManager;
import android.os.Handler;

import audiofocus.AudioFocus;

public class AudioRouter {
    public final AudioManager audioManager;
    public final Handler handler;
    public final AudioFocus focus;

    public AudioRouter(AudioManager audioManager, Handler handler, AudioFocus focus) {
        this.audioManager = audioManager;
        this.handler = handler;
        this.focus = focus;
    }
}
