// Stands for a piece of the record plugin (obfuscated): only the members called.
package x4;

/** Recorder states. */
public enum RecordState {
    RECORD,
    STOP
}
