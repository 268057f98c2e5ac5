// Stands for the quick actions plugin's channel error: code, message and details.
package errors;

public class ShortcutException extends RuntimeException {
    public final String code;
    public final Object details;

    public ShortcutException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
