// Stands for Play services' connection record (in a renamed package): the client and the
// invocations logged so far.
package N2;

public final class ConnectionRecord {
    public final M2.ApiClient client;
    public int invocationsLogged;

    public ConnectionRecord(M2.ApiClient client) {
        this.client = client;
    }
}
