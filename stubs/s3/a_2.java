// Stands for Play services' Continuation under this renamed name.
package s3;

public interface a_2 {
    Object n(h_2 task) throws Exception;
}
