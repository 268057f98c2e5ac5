package M6;

/**
 * The Web Push keys of an instance: a instance, b auth secret, c public key, d encrypted private
 * key, e its IV (null for keys moved from the legacy preferences without one). Read as
 * model.WebPushKeys.
 */
public final class WebPushKeys {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;

    public WebPushKeys(String a, String b, String c, String d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public String getIv() {
        return e;
    }
}
