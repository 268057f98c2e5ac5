// Stands for the credentials library's get-credential failure: its type and message.
package credentials;

public abstract class GetResponse extends Exception {
    public final String type;

    public GetResponse(String type, String message) {
        super(message);
        this.type = type;
    }
}
