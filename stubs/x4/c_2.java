// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package x4;

/** A recording config. */
public class c_2 {
    public int b;
    public int c;
    public int d;
    public boolean i;
}
