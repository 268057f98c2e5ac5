/*
 * dismiss cancels a posted notification through NotificationManager. showFailure builds a reply
 * input that holds only an id and a tag and hands it to ReplyFailureNotifier, with this object as
 * the notifier.
 */
package notifier;

import android.app.NotificationManager;
import android.content.Context;

import app.media.NotificationReplyInput;
import app.media.ReplyFailureNotifier;

/**
 * Shows a failed reply: the context to post from and the failure notice's title and message.
 */
public final class ErrorNotifier {
    /**
     * Typed Object but only ever set from a Context, which dismiss casts back.
     */
    public final Object context;
    public final Object title;
    public final Object message;

    public ErrorNotifier(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    /** Cancels the notification by tag and id, or by id alone when there is no tag. */
    public void dismiss(int notificationId, String tag) {
        NotificationManager manager = ((Context) context).getSystemService(NotificationManager.class);
        // With no NotificationManager, nothing is cancelled.
        if (manager == null) {
            return;
        }
        // An empty tag counts as no tag, so "" cancels by id alone, just as null does.
        if (tag == null || tag.isEmpty()) {
            manager.cancel(notificationId);
        } else {
            manager.cancel(tag, notificationId);
        }
    }

    /** Dismisses the notification and posts the failure notice, as a failed send does. */
    public void showFailure(int notificationId, String tag) {
        // The four text fields are empty strings and the last argument is null; only the id and
        // the tag carry values.
        new ReplyFailureNotifier(null, null, this)
                .postReplyFailure(new NotificationReplyInput(notificationId, "", "", "", "", tag, null));
    }
}
