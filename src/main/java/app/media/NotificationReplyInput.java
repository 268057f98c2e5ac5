/*
 * Immutable value holding the inputs of a notification reply: the text, the channel, message and
 * user ids, the notification id, and optional tag and features strings. equals() compares every
 * field. hashCode() mixes the fields in the same order with multiplier 31 through helper
 * functions. toString() lists the fields in that same order.
 */
package app.media;

import androidx.fragment.app.HashAndStringOutlines;

import n1.AppendOutlines;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationReplyInput {
    public final String text;
    public final String channelId;
    public final String messageId;
    public final String userId;
    public final int notificationId;
    public final String tag;
    public final String features;

    /**
     * The notification id comes first here but sits between userId and tag in equals(), hashCode()
     * and toString().
     */
    public NotificationReplyInput(int notificationId, String text, String channelId, String messageId, String userId, String tag, String features) {
        this.text = text;
        this.channelId = channelId;
        this.messageId = messageId;
        this.userId = userId;
        this.notificationId = notificationId;
        this.tag = tag;
        this.features = features;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationReplyInput)) {
            return false;
        }
        NotificationReplyInput notificationReplyInput = (NotificationReplyInput) obj;
        return Intrinsics.areEqual(this.text, notificationReplyInput.text) && Intrinsics.areEqual(this.channelId, notificationReplyInput.channelId) && Intrinsics.areEqual(this.messageId, notificationReplyInput.messageId) && Intrinsics.areEqual(this.userId, notificationReplyInput.userId) && this.notificationId == notificationReplyInput.notificationId && Intrinsics.areEqual(this.tag, notificationReplyInput.tag) && Intrinsics.areEqual(this.features, notificationReplyInput.features);
    }

    @Override
    public final int hashCode() {
        // Folds text, channelId, messageId, userId and then notificationId through the helpers;
        // the nested calls run innermost first, so text is mixed in before channelId.
        int hash = AppendOutlines.hashInt(this.notificationId, HashAndStringOutlines.hashString(HashAndStringOutlines.hashString(HashAndStringOutlines.hashString(this.text.hashCode() * 31, 31, this.channelId), 31, this.messageId), 31, this.userId), 31);
        String tag = this.tag;
        // tag and features are null-checked here and add 0 when absent; text is dereferenced
        // directly above, so a null text makes hashCode() throw.
        int hashCode = (hash + (tag == null ? 0 : tag.hashCode())) * 31;
        String features = this.features;
        return hashCode + (features != null ? features.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashAndStringOutlines.builderOf("NotificationReplyInput(text=", this.text, ", channelId=", this.channelId, ", messageId=");
        AppendOutlines.appendAll(builder, this.messageId, ", userId=", this.userId, ", notificationId=");
        return AppendOutlines.appendAndBuild(builder.append(this.notificationId).append(", tag=").append(this.tag).append(", features="), this.features, ")");
    }
}
