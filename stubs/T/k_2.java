// Stands for a piece of the Credential Manager Play Services provider (obfuscated); only what the first-commit files name, for the sign-in issue to fill.
package T;

public abstract class k_2 {
    /** Whether the request was cancelled. */
    public static boolean a(android.os.CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
