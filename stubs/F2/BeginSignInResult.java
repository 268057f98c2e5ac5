// Stands for Play services' begin-sign-in answer as the Credential Manager provider reads it: only the member read.
package F2;

/** The answer of a sign-in request: the flow's pending intent. */
public class BeginSignInResult {
    public android.app.PendingIntent pendingIntent;
}
