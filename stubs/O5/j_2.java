// Stands for kotlin.jvm.internal.Lambda under this renamed name.
package O5;

public abstract class j_2 {
    public final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }
}
