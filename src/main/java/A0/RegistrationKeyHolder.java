/*
 * Hands n straight to the KeyHolder constructor and adds nothing else.
 */
package A0;

import registration.KeyHolder;

/**
 * The key holder RegistrationTask reads its key store n from.
 */
public final class RegistrationKeyHolder extends KeyHolder {
    public RegistrationKeyHolder(Object n) {
        super(n);
    }
}
