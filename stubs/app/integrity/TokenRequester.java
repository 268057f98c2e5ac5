// Stands for Play Integrity's token provider factory over the service client.
package app.integrity;

public class TokenRequester {
    public final TokenHelper helper;

    public TokenRequester(TokenHelper helper) {
        this.helper = helper;
    }
}
