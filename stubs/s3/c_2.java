// Stands for Play services' OnCompleteListener under this renamed name.
package s3;

public interface c_2 {
    void d(h_2 task);
}
