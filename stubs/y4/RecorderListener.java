// Stands for a piece of the record plugin (obfuscated): the recorder's listener (the audio hardware
// is not here).
package y4;

/** Hears when a session started and stopped; active the config recording runs with. */
public class RecorderListener {
    public x4.RecordConfig active;
    public k3.AmplitudeStream amplitudeStream = new k3.AmplitudeStream();

    public void onStart(x4.RecordConfig config) {
        active = config;
    }

    public void onStop(x4.RecordConfig config) {
        active = null;
    }
}
