/*
 * Immutable snapshot of three pattern lists and a list of blocked header names, which HttpPolicy
 * replaces as a whole through its volatile patternState field. Only blockedHeaders is read by the
 * header check; the three pattern lists take part only in equality, hashing and printing.
 */
package app.network;

import java.util.List;

public final class HttpPatternState {
    public final List<String> blockedHeaders;
    public final Object disableEventPatterns;
    public final Object trackRequestPatterns;
    public final Object trackResponsePatterns;

    /**
     * Every argument must be non-null, since equals and hashCode call methods on all four lists
     * without null checks.
     */
    public HttpPatternState(List disableEventPatterns, List trackRequestPatterns, List trackResponsePatterns, List<String> blockedHeaders) {
        this.disableEventPatterns = disableEventPatterns;
        this.trackRequestPatterns = trackRequestPatterns;
        this.trackResponsePatterns = trackResponsePatterns;
        this.blockedHeaders = blockedHeaders;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HttpPatternState) {
                HttpPatternState httpPatternState = (HttpPatternState) obj;
                if (this.disableEventPatterns.equals(httpPatternState.disableEventPatterns) && this.trackRequestPatterns.equals(httpPatternState.trackRequestPatterns) && this.trackResponsePatterns.equals(httpPatternState.trackResponsePatterns) && this.blockedHeaders.equals(httpPatternState.blockedHeaders)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier combination in field order, ((disable*31 + request)*31 + response)*31
     * + blocked, so equal contents placed in swapped slots usually hash differently.
     */
    public final int hashCode() {
        return this.blockedHeaders.hashCode() + ((this.trackResponsePatterns.hashCode() + ((this.trackRequestPatterns.hashCode() + (this.disableEventPatterns.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "HttpPatternState(disableEventPatterns=" + this.disableEventPatterns + ", trackRequestPatterns=" + this.trackRequestPatterns + ", trackResponsePatterns=" + this.trackResponsePatterns + ", blockedHeaders=" + this.blockedHeaders + ")";
    }
}
