// Stands for the credentials library's unknown create-credential failure.
package credentials;

public class CreateUnknown extends CredentialResponse {
    public CreateUnknown(String message) {
        super("android.credentials.CreateCredentialException.TYPE_UNKNOWN", message);
    }
}
