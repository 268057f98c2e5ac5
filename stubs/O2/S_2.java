// Stands for the Flutter engine's key event response callback under this renamed name.
package O2;

public interface S_2 {
    void d(boolean handled);
}
