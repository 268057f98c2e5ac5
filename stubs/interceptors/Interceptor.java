// Stands for a scroll progress callback under this renamed name.
package interceptors;

public interface Interceptor {
    void onScrollProgress(int first, int second, int third, int fourth);
}
