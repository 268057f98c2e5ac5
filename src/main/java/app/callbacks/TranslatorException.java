/*
 * Unchecked exception carrying an error code and message; getMessage returns the stored message
 * field, not one passed to the superclass.
 */
package app.callbacks;

public final class TranslatorException extends RuntimeException {
    public final String code;
    public final String message;

    public TranslatorException(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
