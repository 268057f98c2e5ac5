// Stands for a piece of the Credential Manager Play Services provider (obfuscated); only what the first-commit files name, for the sign-in issue to fill.
package F2;

/** The answer of a sign-in request: m the flow's pending intent. */
public class k_2 {
    public android.app.PendingIntent m;
}
