// Stands for a piece of the record plugin (obfuscated): only the members called.
package y4;

/** A recording session: its recording and its current config. */
public class RecordingSession {
    public final Recording recording;
    public x4.RecordConfig config;

    public RecordingSession(Recording recording, x4.RecordConfig config) {
        this.recording = recording;
        this.config = config;
    }
}
