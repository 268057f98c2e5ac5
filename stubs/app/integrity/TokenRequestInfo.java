// Stands for Play Integrity's standard token provider: the warmed-up session of a cloud project.
package app.integrity;

public class TokenRequestInfo {
    public final TokenRequester requester;
    public final long projectNumber;
    public final long sessionId;

    public TokenRequestInfo(TokenRequester requester, long projectNumber, long sessionId) {
        this.requester = requester;
        this.projectNumber = projectNumber;
        this.sessionId = sessionId;
    }
}
