// Stands for androidx NotificationCompat: its Builder is y.NotificationCompatBuilder with the
// builder calls, and builds a platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    public static final int PRIORITY_LOW = -1;

    public static class Builder extends y.NotificationCompatBuilder {
        int progressMax;
        int progress;
        boolean progressIndeterminate;

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            mNotification.icon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            mContentTitle = limitCharSequenceLength(title);
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            this.progressMax = max;
            this.progress = progress;
            this.progressIndeterminate = indeterminate;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
            return this;
        }

        public Builder setSilent(boolean silent) {
            mSilent = silent;
            return this;
        }

        public Builder setPriority(int priority) {
            mPriority = priority;
            return this;
        }

        public Notification build() {
            Notification notification = super.build();
            // The same extras the platform builder's setProgress writes.
            notification.extras.putInt(Notification.EXTRA_PROGRESS_MAX, progressMax);
            notification.extras.putInt(Notification.EXTRA_PROGRESS, progress);
            notification.extras.putBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE, progressIndeterminate);
            return notification;
        }
    }
}
