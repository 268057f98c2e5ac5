// Stands for androidx ServiceCompat: startForeground with a service type from Android Q on.
package androidx.core.app;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

public class ServiceCompat {
    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(id, notification, foregroundServiceType);
        } else {
            service.startForeground(id, notification);
        }
    }
}
