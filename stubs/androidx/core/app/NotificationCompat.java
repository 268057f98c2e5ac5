// Stands for androidx NotificationCompat: its Builder is y.o_2 under the readable names, and builds
// a platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    public static final int PRIORITY_LOW = -1;

    public static class Builder extends y.o_2 {
        int progressMax;
        int progress;
        boolean progressIndeterminate;

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            J.icon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            e = c(title);
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            this.progressMax = max;
            this.progress = progress;
            this.progressIndeterminate = indeterminate;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            e(Notification.FLAG_ONGOING_EVENT, ongoing);
            return this;
        }

        public Builder setSilent(boolean silent) {
            K = silent;
            return this;
        }

        public Builder setPriority(int priority) {
            k = priority;
            return this;
        }

        public Notification build() {
            Notification notification = b();
            // The same extras the platform builder's setProgress writes.
            notification.extras.putInt(Notification.EXTRA_PROGRESS_MAX, progressMax);
            notification.extras.putInt(Notification.EXTRA_PROGRESS, progress);
            notification.extras.putBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE, progressIndeterminate);
            return notification;
        }
    }
}
