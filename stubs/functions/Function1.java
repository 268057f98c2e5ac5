// Stands for kotlin.jvm.functions.Function1 under this renamed name.
package functions;

public interface Function1 {
    Object invoke(Object value);
}
