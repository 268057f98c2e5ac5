// Stands for Credential Manager's Play Services controller helper (obfuscated).
package U;

public abstract class b_2 {
    /** Puts the result receiver and the flow type on the hidden activity's intent. */
    public static void a(android.os.ResultReceiver receiver, android.content.Intent intent, String type) {
        intent.putExtra("TYPE", type);
        intent.putExtra("RESULT_RECEIVER", receiver);
    }
}
