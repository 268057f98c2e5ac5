/*
 * Posts a quiet notification saying a reply could not be sent, after first dismissing the
 * notification that the reply came from. postReplyFailure() takes the context, title and message
 * from the ErrorNotifier held in owner. It falls back to default texts when the title or the
 * message is null.
 */
package app.media;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.telsalor.MainActivity;

import notifier.ErrorNotifier;

public final class ReplyFailureNotifier {
    /**
     * Typed as Object because the two constructors store different kinds of object;
     * postReplyFailure() casts it to ErrorNotifier.
     */
    public final Object owner;

    public ReplyFailureNotifier(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    /**
     * Only the ErrorNotifier is kept; the builder and sender arguments are not stored.
     */
    public ReplyFailureNotifier(NotificationBuilder notificationBuilder, ReplySender replySender, ErrorNotifier errorNotifier) {
        this.owner = errorNotifier;
    }

    public void postReplyFailure(NotificationReplyInput notificationReplyInput) {
        ErrorNotifier errorNotifier = (ErrorNotifier) owner;
        errorNotifier.dismiss(notificationReplyInput.notificationId, notificationReplyInput.tag);
        Context context = (Context) errorNotifier.context;
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // Without a NotificationManager nothing is posted, even though the original notification
        // has already been dismissed.
        if (notificationManager != null) {
            y.NotificationCompatBuilder builder = new y.NotificationCompatBuilder(context, "telsalor_messages");
            builder.mNotification.icon = 2131230863;
            builder.mColor = -12172839;
            String title = (String) errorNotifier.title;
            builder.mContentTitle = y.NotificationCompatBuilder.limitCharSequenceLength(title == null ? "Messages" : title);
            String message = (String) errorNotifier.message;
            builder.mContentText = y.NotificationCompatBuilder.limitCharSequenceLength(message == null ? "Couldn't send reply" : message);
            builder.mSilent = true;
            builder.setFlag(8, true);
            builder.mPriority = -1;
            Notification build = builder.build();
            // A fixed tag and id mean that a later failure replaces this notification instead of
            // stacking another one.
            notificationManager.notify("telsalor_reply_failed", 900001, build);
        }
    }
}
