// Stands for an audio library's engine (the audio hardware is not here): its parameters, listener,
// selected devices and whether it runs.
package audio;

import java.util.List;

public abstract class AudioEngine {
    public Object params;
    public Object listener;
    public List<Object> devices;
    public boolean running;

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void start() {
        running = true;
    }

    public void selectDevices(List<Object> devices) {
        this.devices = devices;
    }
}
