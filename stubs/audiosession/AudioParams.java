// Stands for the WebRTC plugin's audio session parameters (the microphone is not here).
package audiosession;

public class AudioParams {
    public final boolean useStereo;

    public AudioParams(boolean useStereo) {
        this.useStereo = useStereo;
    }
}
