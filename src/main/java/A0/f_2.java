package A0;

import registration.KeyHolder;

/**
 * The key holder RegistrationTask reads its key store n from.
 */
public final class f_2 extends KeyHolder {
    public f_2(Object n) {
        super(n);
    }
}
