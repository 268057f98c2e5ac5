// Stands for the credentials library's create-credential failure: its type and message.
package credentials;

public abstract class CredentialResponse extends Exception {
    public final String type;

    public CredentialResponse(String type, String message) {
        super(message);
        this.type = type;
    }
}
