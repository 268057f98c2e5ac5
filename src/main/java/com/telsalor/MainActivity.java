/*
 * Hosts the Flutter view and wires every platform channel in onCreate. Each MethodInvoker binds a
 * channel name on the one shared Messenger to a handler, and MultiplexHandler and MethodCallRouter
 * also take an int kind. onServiceCall starts the upload keep-alive or the task-removal watcher
 * and keeps UploadKeepAliveService's static counters in step. The lifecycle callbacks keep shared
 * state current: locales follow configuration changes, DeviceConfig.checkKeyguard follows the
 * resumed state, and onDestroy unregisters the translation API before disposing it.
 */
package com.telsalor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import Z4.FlutterView;

import app.bridge.MultiAdapter;
import app.callbacks.LocalTranslationApiHolder;
import app.callbacks.LocalTranslationHostApi;
import app.callbacks.TranslationPlugin;
import app.handler.MultiplexHandler;
import app.locale.LocaleHandler;
import app.media.CallAudioHandler;
import app.media.CallkitPlugin;
import app.media.KeyboardStateHandler;
import app.media.MethodCallRouter;
import app.media.NotificationBuilder;
import app.media.ReplyFailureNotifier;
import app.media.SharedState;
import app.messaging.ChannelCall;
import app.messaging.EventChannel;
import app.messaging.MethodResult;
import app.notifier.ErrorNotifier;

import channel.MethodInvoker;
import channel.PluginBinding;

import device.DeviceConfig;

import messages.Messenger;

import messaging.CallAudioRouter;

/**
 * The app's start: shows the Flutter view and registers the app's channels with the host
 * (README, "Channels").
 */
public class MainActivity extends Activity {
    /**
     * A single Messenger is shared by every channel registered below; a field initializer creates
     * it before onCreate runs.
     */
    public final Messenger messenger = new Messenger();
    public FlutterView view;
    public LocaleHandler localeHandler;
    public TranslationPlugin translation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is created first because the cursor binding below takes it as an argument.
        view = new FlutterView(this);
        setContentView(view);
        // One NotificationBuilder instance serves both the browser channel (kind 24) and the
        // notification_reply channel (kind 0).
        NotificationBuilder notifications = new NotificationBuilder(getApplicationContext());
        // MultiplexHandler pairs a target object with an int kind; the channels here use 23, 24,
        // 25, 0 and 7.
        new MethodInvoker(messenger, "com.telsalor/app_restart").setMethodCallHandler(new MultiplexHandler(new ReplyFailureNotifier(this), 23));
        new MethodInvoker(messenger, "com.telsalor/browser").setMethodCallHandler(new MultiplexHandler(notifications, 24));
        new MethodInvoker(messenger, "com.telsalor/app_init").setMethodCallHandler(new MultiplexHandler(getApplication(), 25));
        new MethodInvoker(messenger, "com.telsalor/notification_reply").setMethodCallHandler(new MultiplexHandler(notifications, 0));
        new MethodInvoker(messenger, "com.telsalor/calls").setMethodCallHandler(new CallAudioHandler(new CallAudioRouter(this), this));
        // The integrity and integrity_token channels each get their own CallkitPlugin and differ
        // only in the router kind, 0 or 1.
        new MethodInvoker(messenger, "com.telsalor/integrity").setMethodCallHandler(new MethodCallRouter(new CallkitPlugin(this), 0));
        new MethodInvoker(messenger, "com.telsalor/integrity_token").setMethodCallHandler(new MethodCallRouter(new CallkitPlugin(this), 1));
        new MethodInvoker(messenger, "dynamic_app_icon_flutter_plus").setMethodCallHandler(new bridge.AppIconChannelHandler(this));
        new MethodInvoker(messenger, "dev.fluttercommunity.plus/sensors/method").setMethodCallHandler(new MultiplexHandler(new V4.a_2(this, messenger), 7));
        // The task-removal watcher asks the Dart side on this channel before it stops the call services.
        SharedState.instance = new ErrorNotifier(getApplicationContext(), new MethodInvoker(messenger, "com.telsalor/voice"), new Handler(getMainLooper()));
        // Method reference to onServiceCall, which answers every call itself.
        new MethodInvoker(messenger, "com.telsalor/services").setMethodCallHandler(this::onServiceCall);
        new EventChannel(messenger, "com.telsalor/keyboard_state").setStreamHandler(new KeyboardStateHandler(this));
        localeHandler = new LocaleHandler(this, new PluginBinding(messenger));
        // Locales are pushed once at start-up, so the Dart side has them before any configuration
        // change.
        localeHandler.pushLocales(getResources().getConfiguration());
        c6.PluginBinding cursor = new c6.PluginBinding(messenger, view);
        // The cursor handler is a method reference on a new MultiAdapter wrapped around the same
        // binding.
        cursor.handler = new MultiAdapter(cursor)::activateSystemCursor;
        // translation is assigned inline, so onDestroy disposes the same plugin instance that was
        // registered here.
        LocalTranslationHostApi.setUp(LocalTranslationApiHolder.api, messenger, translation = new TranslationPlugin(getApplicationContext()));
    }

    // The Dart side starts the upload keep-alive and the task-removal watcher.
    void onServiceCall(ChannelCall call, MethodResult result) {
        // The upload intent is built on every call but only sent for the first two cases; the
        // other branches return first.
        Intent upload = new Intent(this, UploadKeepAliveService.class);
        switch (call.method) {
            case "startUploadKeepAlive":
                // A counted start: the service takes it off when it handles it.
                UploadKeepAliveService.pendingStartCount++;
                // A new counted start cancels any earlier request to stop when idle.
                UploadKeepAliveService.stopWhenIdle = false;
                // The argument is cast to String, so a title of another type throws
                // ClassCastException before any service starts.
                upload.putExtra(UploadKeepAliveService.EXTRA_TITLE, (String) call.argument("title"));
                break;
            case "uploadsDone":
                // An uncounted start: the service stops itself once no counted start remains.
                UploadKeepAliveService.stopWhenIdle = true;
                break;
            case "startTaskRemovedWatcher":
                startService(new Intent(this, VoiceTaskRemovedWatcherService.class));
                // Answered here and returned early, which skips the upload-service start below.
                result.success(null);
                return;
            default:
                // Unknown methods get notImplemented and start nothing.
                result.notImplemented();
                return;
        }
        // From API 26, a service started this way must call startForeground soon after starting,
        // or the system stops it with an error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(upload);
        } else {
            startService(upload);
        }
        // Success is reported once the start has been requested, not once the service has handled
        // it.
        result.success(null);
    }

    // The translation channels go, and the plugin's cached translators are destroyed.
    @Override
    protected void onDestroy() {
        LocalTranslationHostApi.setUp(LocalTranslationApiHolder.api, messenger, null);
        // translation is set only in onCreate, so this depends on onCreate having finished.
        translation.dispose();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Locales are re-sent on every change; this callback runs only for changes the manifest
        // declares the activity handles itself.
        localeHandler.pushLocales(newConfig);
    }

    // While the Flutter screen is shown, a push may go straight to the Dart side (FcmDeliveryTask).
    @Override
    protected void onResume() {
        super.onResume();
        DeviceConfig.checkKeyguard = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared on pause, so it is true only between onResume and onPause.
        DeviceConfig.checkKeyguard = false;
    }
}
