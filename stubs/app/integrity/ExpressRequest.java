// Stands for Play Integrity's standard token request: the request hash and the verdicts opted out of.
package app.integrity;

import app.core.VerdictOptOut;

public class ExpressRequest {
    public final String requestHash;
    public final VerdictOptOut optOut;

    public ExpressRequest(String requestHash, VerdictOptOut optOut) {
        this.requestHash = requestHash;
        this.optOut = optOut;
    }
}
