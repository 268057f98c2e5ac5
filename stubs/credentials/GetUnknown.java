// Stands for the credentials library's unknown get-credential failure.
package credentials;

public class GetUnknown extends GetResponse {
    public GetUnknown(String message) {
        super("android.credentials.GetCredentialException.TYPE_UNKNOWN", message);
    }
}
