// Stands for a plugin callback (a Kotlin function of one value) under this renamed name.
package P6;

public interface b_2 {
    Object h(Object value);
}
