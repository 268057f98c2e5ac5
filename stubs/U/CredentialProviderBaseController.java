// Stands for Credential Manager's Play Services base controller (its companion's helper).
package U;

public abstract class CredentialProviderBaseController {
    /** Puts the result receiver and the flow type on the hidden activity's intent. */
    public static void generateHiddenActivityIntent(android.os.ResultReceiver receiver, android.content.Intent intent, String type) {
        intent.putExtra("TYPE", type);
        intent.putExtra("RESULT_RECEIVER", receiver);
    }
}
