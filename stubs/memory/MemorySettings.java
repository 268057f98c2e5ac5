// Stands for the monitoring SDK's memory collection settings.
package memory;

public class MemorySettings {
    public final float rate;

    public MemorySettings(float rate) {
        this.rate = rate;
    }

    public float sampleRate() {
        return rate;
    }
}
