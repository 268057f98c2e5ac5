// Stands for Play Integrity's IntegrityServiceException: a refusal with its integrity error code.
package app.verification;

import app.errors.StatusException;

public class IntegrityException extends StatusException {
    public IntegrityException(int code) {
        super(code);
    }
}
