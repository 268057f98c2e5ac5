// Stands for a piece of the record plugin (obfuscated): a recording config.
package x4;

/** A recording config: a the output path, b the bit rate, c the sample rate, d the channels, i recorded by the platform encoder. */
public class c_2 {
    public String a;
    public int b;
    public int c;
    public int d;
    public boolean i;
}
