// Stands for Firebase encoders' ObjectEncoder under this renamed name.
package L3;

public interface d_2 extends a_2 {
}
