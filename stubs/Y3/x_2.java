// Stands for Firebase Messaging's RemoteMessage under this renamed name: the broadcast's extras,
// d() its notification part (null when it has none), e() the priority it was sent with.
package Y3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class x_2 implements Parcelable {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    public final Bundle a;

    public x_2(Bundle bundle) {
        this.a = bundle;
    }

    // The notification keys ("gcm.n." or "gcm.notification." prefixed), null when there are none.
    public Bundle d() {
        Bundle notification = null;
        for (String key : a.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                if (notification == null) notification = new Bundle();
                notification.putString(key.substring(key.indexOf('.', 4) + 1), a.getString(key));
            }
        }
        return notification;
    }

    public int e() {
        String priority = a.getString("google.original_priority");
        if (priority == null) priority = a.getString("google.priority");
        if ("high".equals(priority)) return PRIORITY_HIGH;
        if ("normal".equals(priority)) return PRIORITY_NORMAL;
        return PRIORITY_UNKNOWN;
    }

    // The id the sender gave the message.
    public String c() {
        String id = a.getString("google.message_id");
        return id != null ? id : a.getString("message_id");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(a);
    }

    public static final Creator<x_2> CREATOR = new Creator<x_2>() {
        @Override
        public x_2 createFromParcel(Parcel source) {
            return new x_2(source.readBundle(x_2.class.getClassLoader()));
        }

        @Override
        public x_2[] newArray(int size) {
            return new x_2[size];
        }
    };
}
