package M6;

/**
 * A registration as one distributor sees it: a the distributor, b the connector token, c the
 * registration. Read as model.Entry.
 */
public final class b_2 {
    public final String a;
    public final String b;
    public final e_2 c;

    public b_2(String a, String b, e_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
