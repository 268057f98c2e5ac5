// Stands for the WebRTC plugin's audio configuration: the devices it asks for.
package audiosession;

import java.util.List;

public class AudioConfig {
    public final List<Object> devices;

    public AudioConfig(List<Object> devices) {
        this.devices = devices;
    }
}
