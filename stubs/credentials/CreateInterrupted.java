// Stands for the credentials library's interrupted create-credential failure.
package credentials;

public class CreateInterrupted extends CredentialResponse {
    public CreateInterrupted(String message) {
        super("android.credentials.CreateCredentialException.TYPE_INTERRUPTED", message);
    }
}
