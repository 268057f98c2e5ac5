/*
 * Shuts down call-related components in order. It ends all calls through the callkit plugin
 * instance if one exists, then stops the plugin's notification service, and finally stops
 * VoiceTaskRemovedWatcherService. Each of the first two steps is wrapped on its own, so a failure
 * there does not stop the later steps.
 */
package app.media;

import android.content.Context;
import android.content.Intent;

import com.telsalor.VoiceTaskRemovedWatcherService;
import com.hiennv.flutter_callkit_incoming.CallkitNotificationService;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

public abstract class CallServiceUtils {
    public static final void stopCallServices(Context context) {
        Context applicationContext = context.getApplicationContext();
        try {
            FlutterCallkitIncomingPlugin instance = FlutterCallkitIncomingPlugin.Companion_2.getInstance();
            if (instance != null) {
                instance.endAllCalls();
            }
        } catch (Throwable unused) {
            // Best effort: a failure while ending calls is ignored.
        }
        try {
            CallkitNotificationService.Companion companion = CallkitNotificationService.Companion;
            companion.stopService(applicationContext);
        } catch (Throwable unused2) {
            // Best effort: a failure while stopping the notification service is ignored.
        }
        int state = VoiceTaskRemovedWatcherService.state;
        Context applicationContext2 = applicationContext.getApplicationContext();
        // This last step is not wrapped, so an exception here reaches the caller.
        applicationContext2.stopService(new Intent(applicationContext2, (Class<?>) VoiceTaskRemovedWatcherService.class));
    }
}
