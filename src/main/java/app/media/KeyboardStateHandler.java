/*
 * Event stream that reports whether a usable hardware keyboard is present. onListen stores the
 * sink, registers for configuration changes and sends the current state at once. Each later
 * configuration change sends again, and onCancel unregisters and drops the sink. Values always
 * reach the sink on the main thread, posted through a main-looper Handler when sent from another
 * thread.
 */
package app.media;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import app.channel.KeyboardStateRunnable;

import app.messaging.EventStreamHandler;
import app.messaging.SensorCallback;
import app.messaging.SinkBinder;

public final class KeyboardStateHandler implements EventStreamHandler, ComponentCallbacks {
    /**
     * Non-null only between onListen and onCancel; sendKeyboardState drops updates while it is
     * null.
     */
    public SensorCallback sink;
    public final Context context;
    public final Handler handler;

    public KeyboardStateHandler(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void sendKeyboardState(Configuration configuration) {
        boolean isKeyboardAvailable;
        SensorCallback sensorCallback;

        // A hardware keyboard counts when it is not hidden (1) and is QWERTY (2) or 12-key (3).
        if (configuration.hardKeyboardHidden == 1) {
            int keyboard = configuration.keyboard;
            if (keyboard == 2 || keyboard == 3) {
                isKeyboardAvailable = true;
            } else {
                isKeyboardAvailable = false;
            }
        } else {
            isKeyboardAvailable = false;
        }
        sensorCallback = this.sink;
        if (sensorCallback == null) {
            return;
        }
        // Delivers directly when already on the main thread; otherwise the value is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sensorCallback.success(isKeyboardAvailable);
        } else {
            this.handler.post(new KeyboardStateRunnable(this, isKeyboardAvailable, 1));
        }
    }

    @Override
    public void onCancel(Object arguments) {
        if (this.sink == null) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.sink = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        sendKeyboardState(newConfig);
    }

    @Override
    public void onListen(Object arguments, SinkBinder events) {
        // A second listen unregisters before registering again, so the callbacks are never
        // registered twice and the new sink replaces the old one.
        if (this.sink != null) {
            this.context.unregisterComponentCallbacks(this);
            this.sink = null;
        }
        this.sink = (SensorCallback) events;
        this.context.registerComponentCallbacks(this);
        Configuration configuration = this.context.getResources().getConfiguration();
        sendKeyboardState(configuration);
    }

    /**
     * Nothing is done on low memory; the method exists only to complete ComponentCallbacks.
     */
    @Override
    public void onLowMemory() {
    }
}
