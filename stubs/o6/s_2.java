// Stands for kotlin.jvm.internal.FunctionReferenceImpl under this renamed name (nothing here calls
// the method it names).
package o6;

public class s_2 {
    /**
     * Every argument is dropped; Kotlin's FunctionReferenceImpl keeps them.
     */
    public s_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int a, int b) {
    }
}
