// Stands for the credentials library's cancelled create-credential failure.
package credentials;

public class CreateCanceled extends CredentialResponse {
    public CreateCanceled(String message) {
        super("android.credentials.CreateCredentialException.TYPE_USER_CANCELED", message);
    }
}
