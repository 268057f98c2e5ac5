// Stands for Credential Manager's get-credential response (in a renamed package): the credential found.
package N;

public class GetCredentialResponse {
    public final Object credential;

    public GetCredentialResponse(Object credential) {
        this.credential = credential;
    }
}
