// Stands for Play services' Task under this renamed name: k() succeeded, f() its exception.
package s3;

public abstract class h_2 {
    public abstract boolean k();

    public abstract Exception f();
}
