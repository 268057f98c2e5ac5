/*
 * Runnable that hands one received push message either straight to an in-process live-data
 * instance or to the Flutter background messaging service, then finishes the broadcast's
 * PendingResult. The mode selects one of two variants. Mode 0 catches and logs failures, prefers
 * the application context, and decides direct delivery from a config flag plus the keyguard state.
 * Any other mode decides by whether the app is in the foreground and lets exceptions propagate.
 * Both variants first store messages that carry a notification, and both call finish() in a
 * finally block, so the receiver's async result is released even when delivery throws.
 */
package app.media;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.util.Log;

import com.telsalor.TelsalorFirebaseMessagingReceiver;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.concurrent.ExecutorService;

import device.DeviceConfig;
import app.ui.FlutterFirebaseMessagingUtils;

public final class FcmDeliveryTask implements java.lang.Runnable {
    /**
     * Value 0 selects the logging, keyguard-based path; every other value falls through to the
     * foreground-check path.
     */
    public final int mode;
    public final Y3.RemoteMessage message;
    public final Context context;
    /**
     * finish() is called on it in a finally on both paths, so running the same task twice would
     * finish the same result twice.
     */
    public final BroadcastReceiver.PendingResult pendingResult;

    public FcmDeliveryTask(Y3.RemoteMessage remoteMessage, Context context, BroadcastReceiver.PendingResult pendingResult, int mode) {
        this.mode = mode;
        this.message = remoteMessage;
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        // Shared by both branches; it stays false unless the message's original priority is 1, in
        // which case the service job is enqueued as high priority.
        boolean highPriority = false;
        switch (this.mode) {
            case 0:
                Y3.RemoteMessage remoteMessage = this.message;
                Context context = this.context;
                BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
                ExecutorService executorService = TelsalorFirebaseMessagingReceiver.executor;
                try {
                    boolean deliverDirectly = false;
                    if (remoteMessage.getNotification() != null) {
                        try {
                            // Storing failures are swallowed so that delivery still goes ahead.
                            q5.FlutterFirebaseMessagingStore.getInstance().storeFirebaseMessage(remoteMessage);
                        } catch (Exception ignored) {
                        }
                    }
                    // Deliver directly only when enabled and the screen is not locked
                    if (DeviceConfig.checkKeyguard) {
                        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                        // Example: with the flag set and the screen locked, true ^ true = false,
                        // so the message goes to the service; a null KeyguardManager counts as
                        // unlocked and gives direct delivery. With the flag off, deliverDirectly
                        // stays false and the service path is always taken.
                        deliverDirectly = true ^ (keyguardManager != null ? keyguardManager.isKeyguardLocked() : false);
                    }
                    if (deliverDirectly) {
                        if (q5.FlutterFirebaseRemoteMessageLiveData.instance == null) {
                            q5.FlutterFirebaseRemoteMessageLiveData.instance = new q5.FlutterFirebaseRemoteMessageLiveData();
                        }
                        // Returning here still runs the finally, so the PendingResult is finished
                        // on this path too.
                        q5.FlutterFirebaseRemoteMessageLiveData.instance.postRemoteMessage(remoteMessage);
                        return;
                    }
                    // The application context is preferred for the service intent, falling back to
                    // the receiver's context when it is null.
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        context = applicationContext;
                    }
                    Intent intent = new Intent(context, FlutterFirebaseMessagingBackgroundService.class);
                    // The Parcel comes from a pool; it is recycled on success and, in the catch,
                    // before rethrowing, so it goes back on every path.
                    Parcel parcel = Parcel.obtain();
                    try {
                        remoteMessage.writeToParcel(parcel, 0);
                        // The message travels as marshalled parcel bytes under the "notification"
                        // extra rather than as a Parcelable.
                        intent.putExtra("notification", parcel.marshall());
                        if (remoteMessage.getOriginalPriority() == 1) {
                            highPriority = true;
                        }
                        FlutterFirebaseMessagingBackgroundService.enqueueMessageProcessing(context, intent, highPriority);
                        parcel.recycle();
                        return;
                    } catch (Throwable throwable) {
                        parcel.recycle();
                        // Rethrown to the outer catch, which logs it under the TelsalorFcmReceiver
                        // tag instead of letting it leave run().
                        throw throwable;
                    }
                } catch (Exception e) {
                    Log.e("TelsalorFcmReceiver", "FCM background delivery failed", e);
                    return;
                } finally {
                    pendingResult.finish();
                }
            // Unlike mode 0, nothing is caught here. The context is used as given, and the foreground check
            // decides between direct and service delivery.
            default:
                Y3.RemoteMessage remoteMessage2 = this.message;
                Context context2 = this.context;
                BroadcastReceiver.PendingResult pendingResult2 = this.pendingResult;
                try {
                    if (remoteMessage2.getNotification() != null) {
                        q5.FlutterFirebaseMessagingStore.getInstance().storeFirebaseMessage(remoteMessage2);
                    }
                    if (FlutterFirebaseMessagingUtils.isApplicationForeground(context2)) {
                        if (q5.FlutterFirebaseRemoteMessageLiveData.instance == null) {
                            q5.FlutterFirebaseRemoteMessageLiveData.instance = new q5.FlutterFirebaseRemoteMessageLiveData();
                        }
                        q5.FlutterFirebaseRemoteMessageLiveData.instance.postRemoteMessage(remoteMessage2);
                    } else {
                        Intent intent2 = new Intent(context2, FlutterFirebaseMessagingBackgroundService.class);
                        Parcel parcel2 = Parcel.obtain();
                        remoteMessage2.writeToParcel(parcel2, 0);
                        intent2.putExtra("notification", parcel2.marshall());
                        // Recycled right after marshall(), since the byte array already holds a
                        // copy of the message.
                        parcel2.recycle();
                        if (remoteMessage2.getOriginalPriority() == 1) {
                            highPriority = true;
                        }
                        FlutterFirebaseMessagingBackgroundService.enqueueMessageProcessing(context2, intent2, highPriority);
                    }
                    return;
                } finally {
                    // Runs even when storing or enqueuing throws, before the exception propagates
                    // out of run().
                    pendingResult2.finish();
                }
        }
    }
}
