// Stands for Play services' begin-sign-in answer as the Credential Manager provider reads it (obfuscated); only the member read.
package F2;

/** The answer of a sign-in request: m the flow's pending intent. */
public class k_2 {
    public android.app.PendingIntent m;
}
