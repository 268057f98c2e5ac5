// Stands for an audio library's engine for API 31+ (the audio hardware is not here).
package audio;

import android.content.Context;

import audiofocus.AudioFocus;
import bridge.AudioCallback;
import routing.AudioRouter;

import java.util.List;

public class AudioEngineImpl extends AudioEngine {
    public final Context context;
    public final AudioCallback callback;
    public final AudioRouter router;
    public final AudioFocus focus;
    public final AudioDeviceManager deviceManager;

    public AudioEngineImpl(Context context, AudioCallback callback, AudioRouter router, AudioFocus focus, List<Object> devices, AudioDeviceManager deviceManager, int flags) {
        this.context = context;
        this.callback = callback;
        this.router = router;
        this.focus = focus;
        this.devices = devices;
        this.deviceManager = deviceManager;
    }
}
