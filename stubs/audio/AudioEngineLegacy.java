// Stands for an audio library's engine before API 31 (the audio hardware is not here).
package audio;

import android.content.Context;

import bridge.AudioCallback;

import java.util.List;

public class AudioEngineLegacy extends AudioEngine {
    public final Context context;
    public final AudioCallback callback;

    public AudioEngineLegacy(Context context, boolean loggingEnabled, AudioCallback callback, List<Object> devices) {
        this.context = context;
        this.callback = callback;
        this.devices = devices;
    }
}
