// Stands for a piece of the record plugin (obfuscated): a recording config.
package x4;

/** A recording config: the output path, bit rate, sample rate, channels, and whether the platform's MediaRecorder records it. */
public class RecordConfig {
    public String path;
    public int bitRate;
    public int sampleRate;
    public int numChannels;
    public boolean useLegacy;
}
