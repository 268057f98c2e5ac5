// Stands for the Flutter engine's basic message reply under this renamed name.
package k5;

public interface c_2 {
    void o(Object reply);
}
