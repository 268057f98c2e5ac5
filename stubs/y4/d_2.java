// Stands for a piece of the record plugin (obfuscated): only the members called.
package y4;

/** A recording session: a starts it, b its current config. */
public class d_2 {
    public final Recording a;
    public x4.c_2 b;

    public d_2(Recording a, x4.c_2 b) {
        this.a = a;
        this.b = b;
    }
}
