// Stands for the credentials library's no-credential failure.
package credentials;

public class GetNoCredentials extends GetResponse {
    public GetNoCredentials(String message) {
        super("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", message);
    }
}
