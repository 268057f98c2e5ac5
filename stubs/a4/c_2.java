// Stands for androidx InputContentInfoCompat under this renamed name; n is its implementation.
package a4;

public class c_2 {
    public final Object n;

    public c_2(Object n) {
        this.n = n;
    }
}
