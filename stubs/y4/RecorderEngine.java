// Stands for a piece of the record plugin (obfuscated): the recorder's listener (the audio hardware
// is not here).
package y4;

/** d when a session started, s when it stopped; active the config recording runs with, p the amplitude stream. */
public class RecorderEngine {
    public x4.c_2 active;
    public k3.i_2 p = new k3.i_2();

    public void d(x4.c_2 config) {
        active = config;
    }

    public void s(x4.c_2 config) {
        active = null;
    }
}
