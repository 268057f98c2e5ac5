package M6;

/**
 * A registration as one distributor sees it: a the distributor, b the connector token, c the
 * registration. Read as model.Entry.
 */
public final class DistributorRegistration {
    public final String a;
    public final String b;
    public final Registration c;

    public DistributorRegistration(String a, String b, Registration c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
