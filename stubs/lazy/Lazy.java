// Stands for kotlin.Lazy under this renamed name.
package lazy;

public interface Lazy {
    Object getValue();
}
