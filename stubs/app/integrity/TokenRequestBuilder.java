// Stands for Play Integrity's warm-up request builder: flags holds which required properties are set.
package app.integrity;

public class TokenRequestBuilder {
    /**
     * Only the flags; the builder's setters and build are absent.
     */
    public int flags;
}
