// Stands for the Flutter engine's basic message handler under this renamed name (replies through k5.c_2, also named c6.k_2).
package k5;

public interface b_2 {
    void c(Object message, c_2 reply);
}
