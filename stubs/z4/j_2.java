// Stands for a piece of the record plugin (obfuscated): only the members called.
package z4;

/** A running capture: a and b as its engine keeps them. */
public class j_2 implements k_2 {
    public final Object a;
    public final Object b;

    public j_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
