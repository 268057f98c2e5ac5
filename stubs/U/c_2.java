// Stands for a plugin callback (a Kotlin function of one value) under this renamed name.
package U;

public interface c_2 {
    Object h(Object value);
}
