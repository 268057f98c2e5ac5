// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package z4;

public interface k_2 {
}
