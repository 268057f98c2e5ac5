// Stands for a one-argument Kotlin function type under this renamed name.
package functions;

public interface Transformer {
    Object transform(Object value);
}
