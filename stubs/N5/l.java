// Stands for kotlin.jvm.functions.Function1 under this renamed name.
package N5;

public interface l {
    Object h(Object value);
}
