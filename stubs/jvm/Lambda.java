// Stands for kotlin.jvm.internal.Lambda under this renamed name (O5.j_2 under another).
package jvm;

public abstract class Lambda extends O5.j_2 {
    public Lambda(int arity) {
        super(arity);
    }
}
