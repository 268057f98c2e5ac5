// Stands for Firebase Messaging's RemoteMessage (in a renamed package): the broadcast's extras,
// getNotification() its notification part (null when it has none), getOriginalPriority() the
// priority it was sent with.
package Y3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RemoteMessage implements Parcelable {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    // The notification keys ("gcm.n." or "gcm.notification." prefixed), null when there are none.
    public Bundle getNotification() {
        // Collects a Bundle keyed by what follows the prefix ("gcm.n.title" and
        // "gcm.notification.title" both give "title"), where Firebase's RemoteMessage returns a
        // RemoteMessage.Notification.
        Bundle notification = null;
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                if (notification == null) notification = new Bundle();
                notification.putString(key.substring(key.indexOf('.', 4) + 1), bundle.getString(key));
            }
        }
        return notification;
    }

    public int getOriginalPriority() {
        String priority = bundle.getString("google.original_priority");
        if (priority == null) priority = bundle.getString("google.priority");
        if ("high".equals(priority)) return PRIORITY_HIGH;
        if ("normal".equals(priority)) return PRIORITY_NORMAL;
        return PRIORITY_UNKNOWN;
    }

    // The id the sender gave the message.
    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public static final Creator<RemoteMessage> CREATOR = new Creator<RemoteMessage>() {
        @Override
        public RemoteMessage createFromParcel(Parcel source) {
            return new RemoteMessage(source.readBundle(RemoteMessage.class.getClassLoader()));
        }

        @Override
        public RemoteMessage[] newArray(int size) {
            return new RemoteMessage[size];
        }
    };
}
