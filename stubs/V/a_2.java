// Stands for a plugin callback (a Kotlin function of one value) under this renamed name.
package V;

public interface a_2 {
    Object h(Object value);
}
