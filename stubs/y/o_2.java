// Stands for androidx NotificationCompat.Builder under this renamed name: title e, text f,
// priority k, color z, the notification J (icon, flags), silent K; b() builds a platform Notification.
package y;

import android.app.Notification;
import android.content.Context;

public class o_2 {
    public final Context a;
    public final String F;
    public CharSequence e;
    public CharSequence f;
    public int k;
    public int z;
    public final Notification J = new Notification();
    public boolean K;

    public o_2(Context context, String channelId) {
        this.a = context;
        this.F = channelId;
        J.when = System.currentTimeMillis();
    }

    /** Caps a text at 5120 characters. */
    public static CharSequence c(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public void e(int flag, boolean on) {
        J.flags = on ? J.flags | flag : J.flags & ~flag;
    }

    public Notification b() {
        Notification.Builder builder = new Notification.Builder(a, F)
                .setSmallIcon(J.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setColor(z)
                .setWhen(J.when)
                .setPriority(k)
                .setOnlyAlertOnce((J.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((J.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((J.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        if (K) {
            builder.setSound(null).setVibrate(null).setDefaults(0);
        }
        return builder.build();
    }
}
