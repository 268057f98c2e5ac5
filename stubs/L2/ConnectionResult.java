// Stands for Play services' ConnectionResult (in a renamed package): its error code.
package L2;

public final class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
