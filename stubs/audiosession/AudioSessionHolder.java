// Stands for the WebRTC plugin's holder of its audio engine (the audio hardware is not here): the
// engine once built, and whether it was started.
package audiosession;

import android.content.Context;

import audio.AudioEngine;

public class AudioSessionHolder {
    public final Context context;
    public AudioEngine engine;
    public boolean started;

    public AudioSessionHolder(Context context) {
        this.context = context;
    }

    public static void configure(AudioEngine engine, AudioParams params) {
        engine.params = params;
    }
}
