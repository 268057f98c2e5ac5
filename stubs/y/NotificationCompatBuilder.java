// Stands for androidx NotificationCompat.Builder (in a renamed package): title, text, priority,
// color, the notification (icon, flags), silent; build() builds a platform Notification.
package y;

import android.app.Notification;
import android.content.Context;

public class NotificationCompatBuilder {
    public final Context mContext;
    public final String mChannelId;
    public CharSequence mContentTitle;
    public CharSequence mContentText;
    public int mPriority;
    public int mColor;
    public final Notification mNotification = new Notification();
    public boolean mSilent;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.mContext = context;
        this.mChannelId = channelId;
        mNotification.when = System.currentTimeMillis();
    }

    /** Caps a text at 5120 characters. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public void setFlag(int flag, boolean on) {
        mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
    }

    public Notification build() {
        // This two-argument platform builder exists only from API 26, whereas NotificationCompat
        // picks the builder by API level and copies many more fields.
        Notification.Builder builder = new Notification.Builder(mContext, mChannelId)
                .setSmallIcon(mNotification.icon)
                .setContentTitle(mContentTitle)
                .setContentText(mContentText)
                .setColor(mColor)
                .setWhen(mNotification.when)
                .setPriority(mPriority)
                .setOnlyAlertOnce((mNotification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((mNotification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        if (mSilent) {
            builder.setSound(null).setVibrate(null).setDefaults(0);
        }
        return builder.build();
    }
}
