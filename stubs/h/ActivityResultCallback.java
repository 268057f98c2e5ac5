// Stands for androidx.activity's ActivityResultCallback.
package h;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
