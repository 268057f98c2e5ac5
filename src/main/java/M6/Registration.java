package M6;

/**
 * A registration row: a the instance, b the message, c the VAPID key (both may be null). Read as
 * model.Message.
 */
public final class Registration {
    public final String a;
    public final String b;
    public final String c;

    public Registration(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
