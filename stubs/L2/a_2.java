// Stands for Play services' ConnectionResult under this renamed name: n is its error code.
package L2;

public final class a_2 {
    public final int n;

    public a_2(int errorCode) {
        this.n = errorCode;
    }
}
