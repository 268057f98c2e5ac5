// Stands for Firebase encoders' ValueEncoder (in a renamed package).
package L3;

public interface ValueEncoder extends Encoder {
}
