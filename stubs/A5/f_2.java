// Stands for kotlin.Lazy under this renamed name.
package A5;

public interface f_2 {
    Object getValue();
}
