// Stands for the Credential Manager Play Services provider's cancellation check (obfuscated).
package T;

public abstract class k_2 {
    /** Whether the request was cancelled. */
    public static boolean a(android.os.CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
