// Stands for a piece of the Credential Manager Play Services provider (obfuscated); only what the first-commit files name, for the sign-in issue to fill.
package U;

public abstract class b_2 {
    /** Puts the result receiver and the flow type on the hidden activity's intent. */
    public static void a(android.os.ResultReceiver receiver, android.content.Intent intent, String type) {
        throw new UnsupportedOperationException();
    }
}
