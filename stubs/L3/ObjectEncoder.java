// Stands for Firebase encoders' ObjectEncoder (in a renamed package).
package L3;

public interface ObjectEncoder extends Encoder {
}
