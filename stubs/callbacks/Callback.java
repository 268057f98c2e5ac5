// Stands for a result callback (a code and a value) under this renamed name.
package callbacks;

public interface Callback {
    void onResult(int code, Object value);
}
