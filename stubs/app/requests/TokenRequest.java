// Stands for Play Integrity's warm-up continuation: the warmed-up session id becomes the project's
// token provider.
package app.requests;

import app.integrity.ProjectRequest;
import app.integrity.TokenManager;
import app.integrity.TokenRequestInfo;

public class TokenRequest implements s3.a_2 {
    public final TokenManager manager;
    public final ProjectRequest request;

    public TokenRequest(int kind, TokenManager manager, ProjectRequest request) {
        // kind is ignored: every instance turns the session id into a token provider.
        this.manager = manager;
        this.request = request;
    }

    @Override
    public Object n(s3.h_2 task) {
        return new TokenRequestInfo(manager.tokenRequester, request.projectNumber, (Long) task.g());
    }
}
