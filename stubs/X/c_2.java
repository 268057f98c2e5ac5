// Stands for a piece of the Credential Manager Play Services provider (obfuscated); only what the first-commit files name, for the sign-in issue to fill.
package X;

/** A flow controller: d its context, h the receiver of the hidden activity's result. */
public class c_2 {
    public android.content.Context d;
    public android.os.ResultReceiver h;
    public java.util.concurrent.Executor f;

    public java.util.concurrent.Executor e() {
        return f;
    }
}
