// Stands for kotlinx.serialization's throwMissingFieldException under this renamed name.
package m6;

public abstract class S_2 {
    public static void f(int seen, int goldenMask, U_2 descriptor) {
        generated.PluginExceptions.throwMissingField(seen, goldenMask, descriptor);
    }
}
