// Stands for kotlin.jvm.internal.Lambda under this renamed name.
package jvm;

public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
