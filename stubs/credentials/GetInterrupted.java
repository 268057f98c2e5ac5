// Stands for the credentials library's interrupted get-credential failure.
package credentials;

public class GetInterrupted extends GetResponse {
    public GetInterrupted(String message) {
        super("android.credentials.GetCredentialException.TYPE_INTERRUPTED", message);
    }
}
