// Stands for the credentials library's cancelled get-credential failure.
package credentials;

public class GetCanceled extends GetResponse {
    public GetCanceled(String message) {
        super("android.credentials.GetCredentialException.TYPE_USER_CANCELED", message);
    }
}
