// Stands for kotlin.jvm.internal.FunctionReferenceImpl under this renamed name: the handler and method it names (nothing here calls it).
package o6;

public class s_2 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public s_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int a, int b) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
