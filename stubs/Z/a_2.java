// Stands for a plugin callback (a Kotlin function of one value) under this renamed name.
package Z;

public interface a_2 {
    Object h(Object value);
}
