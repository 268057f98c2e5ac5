// Stands for a value holder of five parts under this renamed name; as Firebase Messaging's RPC it
// also holds its installations p and sends the token request again with q(): with no backend the token
// is the installation's id.
package A2;

public class t_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public Object p;

    public t_2(Object a, Object b, Object c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public Object q() {
        s3.i_2 source = new s3.i_2();
        try {
            source.b(((T3.FirebaseInstallations) p).id());
        } catch (Exception e) {
            source.a(e);
        }
        return source.a;
    }
}
