/*
 * Immutable value describing a reply request by its URL, authorization value, body and optional
 * features string. equals(), hashCode() and toString() each work field by field.
 */
package app.media;

import androidx.fragment.app.HashAndStringOutlines;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationReplyRequest {
    public final String authorization;
    public final String body;
    public final String features;
    public final String url;

    /**
     * The argument order matches the order used in equals() and toString(): url, authorization,
     * body, features.
     */
    public NotificationReplyRequest(String url, String authorization, String body, String features) {
        this.url = url;
        this.authorization = authorization;
        this.body = body;
        this.features = features;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationReplyRequest)) {
            return false;
        }
        NotificationReplyRequest notificationReplyRequest = (NotificationReplyRequest) obj;
        return Intrinsics.areEqual(this.url, notificationReplyRequest.url) && Intrinsics.areEqual(this.authorization, notificationReplyRequest.authorization) && Intrinsics.areEqual(this.body, notificationReplyRequest.body) && Intrinsics.areEqual(this.features, notificationReplyRequest.features);
    }

    @Override
    public final int hashCode() {
        // Folds url, authorization and body with multiplier 31; features is added last without a
        // further multiply and counts as 0 when null.
        int hash = HashAndStringOutlines.hashString(HashAndStringOutlines.hashString(this.url.hashCode() * 31, 31, this.authorization), 31, this.body);
        String features = this.features;
        // Because url is dereferenced directly, a null url makes hashCode() throw even though
        // equals() tolerates it.
        return hash + (features == null ? 0 : features.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashAndStringOutlines.builderOf("NotificationReplyRequest(url=", this.url, ", authorization=", this.authorization, ", body=");
        builder.append(this.body);
        builder.append(", features=");
        builder.append(this.features);
        builder.append(")");
        return builder.toString();
    }
}
