/*
 * Detects a shake from accelerometer events. Each reading whose squared magnitude exceeds the
 * threshold adds its timestamp to a queue, and stamps older than 1.5 seconds are dropped. Once the
 * queue holds config.minLevel stamps, it sends "onShakeDetected" through the holder behind
 * channelRef, clears the queue and starts a cooldown. recentTimestamps and lastTriggerTime carry
 * this state between events.
 */
package app.bugreport;

import app.channel.ChannelRef;
import kotlin.collections.ArrayDeque;
import app.plugin.ChannelHolder;
import app.network.HttpPolicy;
import app.notification.NotificationReplyHandler;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public final class ShakeDetector implements SensorEventListener {

    public final HttpPolicy config;
    public final NotificationReplyHandler callback;

    public final ArrayDeque recentTimestamps = new ArrayDeque();
    public final long windowNanos =
        TimeUnit.MILLISECONDS.toNanos(1500L);

    public long lastTriggerTime;
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final float threshold;
    public final long cooldownNanos;
    public ChannelRef channelRef;

    public ShakeDetector(
        final SensorManager sensorManager,
        final HttpPolicy config,
        final NotificationReplyHandler callback) {
        this.sensorManager = sensorManager;
        this.config = config;
        this.callback = callback;
        // Null when sensorManager is null or the device reports no default accelerometer.
        this.accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        // Squaring lets onSensorChanged compare against x*x+y*y+z*z without a square root; for
        // example, sampleRate 12 gives 144.
        this.threshold = (float) Math.pow(config.sampleRate, 2);
        this.cooldownNanos =
            TimeUnit.MILLISECONDS.toNanos(config.idleTimeoutMs);
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }


    @Override
    public void onSensorChanged(final SensorEvent event) {
        if (event == null) {
            return;
        }
        final Sensor sensor;
        if ((sensor = event.sensor).getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        final float x = event.values[0];
        final float y = event.values[1];
        final float z = event.values[2];
        final float g2 = x * x + y * y + z * z;
        // During the cooldown, readings are neither queued nor counted: with a 1000 ms cooldown
        // and a trigger at 5.0 s, an event at 5.5 s is dropped because 5.0 > 4.5.
        if (lastTriggerTime > (event.timestamp - cooldownNanos)) {
            return;
        }
        if (g2 > threshold) {
            recentTimestamps.addLast(event.timestamp);
        }
        final long cutoff = event.timestamp - windowNanos;

        // evict stale samples
        while (!recentTimestamps.isEmpty()) {
            if (recentTimestamps.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            // Stamps are appended in event order, so the oldest is at the front and eviction stops
            // at the first one inside the window.
            if (((Number) recentTimestamps.first()).longValue() >= cutoff) {
                break;
            }
            recentTimestamps.removeFirst();
        }

        if (recentTimestamps.size() >= config.minLevel) {
            if (channelRef != null) {
                final ChannelHolder holder;
                if ((holder = (ChannelHolder) channelRef.reference.get()) != null) {
                    holder.plugin.channel.a("onShakeDetected", null, null);
                }
            }
            // The cooldown starts even when no holder is reachable and nothing is sent.
            lastTriggerTime = event.timestamp;
            recentTimestamps.clear();
        }
    }
}
