// Stands for androidx.activity's ActivityResultCallback under this renamed name (b is onActivityResult).
package h;

public interface b_2 {
    void b(Object result);
}
