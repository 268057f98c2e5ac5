// Stands for Play services' OnSuccessListener under this renamed name.
package s3;

public interface e_2 {
    void b(Object result);
}
