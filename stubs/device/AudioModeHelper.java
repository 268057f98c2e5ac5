// Stands for a call library's audio mode helper: reset puts the audio mode back to normal.
package device;

import android.media.AudioManager;

public abstract class AudioModeHelper {
    public static void reset(AudioManager audioManager) {
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
