/*
 * Immutable value pairing a token with an API base URL, compared field by field in equals() and
 * hashCode().
 */
package app.media;

import androidx.fragment.app.HashAndStringOutlines;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationReplyAccount {
    public final String apiBaseUrl;
    public final String token;

    /**
     * The argument order is token then URL, which is the reverse of the field declaration order.
     */
    public NotificationReplyAccount(String token, String apiBaseUrl) {
        this.token = token;
        this.apiBaseUrl = apiBaseUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationReplyAccount)) {
            return false;
        }
        NotificationReplyAccount notificationReplyAccount = (NotificationReplyAccount) obj;
        return Intrinsics.areEqual(this.token, notificationReplyAccount.token) && Intrinsics.areEqual(this.apiBaseUrl, notificationReplyAccount.apiBaseUrl);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * token hash + base URL hash; both fields are dereferenced directly, so a
        // null in either makes hashCode() throw, while equals() tolerates nulls.
        return this.apiBaseUrl.hashCode() + (this.token.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashAndStringOutlines.concat("NotificationReplyAccount(token=", this.token, ", apiBaseUrl=", this.apiBaseUrl, ")");
    }
}
