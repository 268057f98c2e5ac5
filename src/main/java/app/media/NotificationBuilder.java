package app.media;

import android.content.Context;

/**
 * The app's notification helper and account store; the browser and reply channels work through
 * its context.
 */
public final class NotificationBuilder {
    public final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }
}
