// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package z4;

public class j_2 implements k_2 {
    public final Object a;
    public final Object b;

    public j_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
