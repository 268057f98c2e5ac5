// Stands for Play Integrity's standard integrity manager: its service client and token provider factory.
package app.integrity;

public class TokenManager {
    public final TokenHelper helper;
    public final TokenRequester tokenRequester;

    public TokenManager(TokenHelper helper, TokenRequester tokenRequester) {
        this.helper = helper;
        this.tokenRequester = tokenRequester;
    }
}
