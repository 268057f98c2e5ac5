// Stands for a generated host API call under this renamed name: a() gives its answer.
package U1;

public interface c_2 {
    Object a();
}
