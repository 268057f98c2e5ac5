// Stands for Play Integrity's StandardIntegrityException: a refusal of the warm-up or token request
// with its integrity error code.
package app.integrity;

import app.errors.StatusException;

public class TokenException extends StatusException {
    public TokenException(int code) {
        super(code);
    }
}
