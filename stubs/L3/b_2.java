// Stands for Firebase encoders' EncodingException under this renamed name.
package L3;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Exception cause) {
        super(message, cause);
    }
}
