// Stands for a generated host API error under this renamed name: code m, details n.
package U1;

public class a_2 extends RuntimeException {
    public final String m;
    public final Object n;

    public a_2(String code, String message, Object details) {
        super(message);
        this.m = code;
        this.n = details;
    }
}
