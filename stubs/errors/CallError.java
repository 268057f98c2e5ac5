// Stands for the Flutter host's method call error: code, message and details.
package errors;

public class CallError extends RuntimeException {
    public final String code;
    public final Object details;

    public CallError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
