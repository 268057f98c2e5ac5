// Stands for Play services' Task under this renamed name: j() done, k() succeeded, i() cancelled,
// f() the failure, g() the result.
package s3;

public abstract class h_2 {
    public abstract boolean j();

    public abstract boolean k();

    public abstract boolean i();

    public abstract Exception f();

    public abstract Object g();
}
