// Stands for Firebase's ComponentContainer under this renamed name.
package G3;

public interface v_2 {
}
