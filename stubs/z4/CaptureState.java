// Stands for a piece of the record plugin (obfuscated): only the members called.
package z4;

/** A capture state. */
public interface CaptureState {
}
