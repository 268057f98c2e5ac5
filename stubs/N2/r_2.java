// Stands for Play services' connection record under this renamed name: h is the client, r the
// invocations logged so far.
package N2;

public final class r_2 {
    public final M2.f_2 h;
    public int r;

    public r_2(M2.f_2 client) {
        this.h = client;
    }
}
