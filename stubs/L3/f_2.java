// Stands for Firebase encoders' ValueEncoder under this renamed name.
package L3;

public interface f_2 extends a_2 {
}
