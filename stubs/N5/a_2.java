// Stands for kotlin.jvm.functions.Function0 under this renamed name.
package N5;

public interface a_2 {
    Object b();
}
