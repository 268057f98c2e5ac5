// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package x4;

/** Recorder states. */
public enum d_2 {
    RECORD,
    STOP
}
