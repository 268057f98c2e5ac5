/*
 * Drives MainActivity's sensor channels the way the Dart side does. It listens on the
 * accelerometer event channel through the test messenger, feeds a fake event to the listener that
 * ShadowSensorManager holds, and checks the double array that comes back. Calls on the method
 * channel then change sampling periods, and later listens and cancels are checked by counting the
 * listeners the sensor manager has registered. The steps depend on their order: the period and
 * cancel checks rely on the single listener that the first listen left registered.
 */
package com.telsalor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import app.results.MethodResultImpl;
import app.sensor.SensorDataListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The sensors channels MainActivity registers, from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class SensorChannelTest {
    @Test
    public void eventsCarryValuesThenEpochMicrosAndPeriodsReRegister() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowSensorManager sensors = shadowOf(activity.getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        List<Object> events = activity.messenger.listen("dev.fluttercommunity.plus/sensors/accelerometer", null);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1f, 2f, 3f})
                .setTimestamp(5_000_000_000L).build());
        // Each event arrives as a double array of length four: the three axis values, then a time.
        double[] event = (double[]) events.get(0);
        assertEquals(4, event.length);
        assertArrayEquals(new double[] {1, 2, 3}, new double[] {event[0], event[1], event[2]}, 0);
        // The event's time since boot (ns) in microseconds, after the epoch time of boot.
        SensorDataListener listener = (SensorDataListener) sensors.getListeners().get(0);
        // boot is the wall-clock epoch time of boot in microseconds, computed as (now in ms minus
        // uptime in ms) times 1000. The listener's offset must lie within 60,000,000 µs, which is
        // 60 s, of it.
        long boot = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) * 1000;
        assertTrue(Math.abs(boot - listener.owner.timestampOffset) < 60_000_000);
        // The event timestamp of 5,000,000,000 ns is 5,000,000 µs, so the fourth value must equal
        // the offset plus 5,000,000. The delta of 0 makes this an exact match.
        assertEquals(listener.owner.timestampOffset + 5_000_000, event[3], 0);

        MethodResultImpl period = activity.messenger.call("dev.fluttercommunity.plus/sensors/method", "setAccelerationSamplingPeriod", 20000);
        assertTrue(period.answered && period.value == null && period.errorCode == null);
        // A new period on the sensor being streamed re-registers its listener instead of adding a
        // second one, so the count stays at one.
        assertEquals(1, sensors.getListeners().size());
        // A sensor nobody listens to only keeps its period; an unknown method is not implemented.
        activity.messenger.call("dev.fluttercommunity.plus/sensors/method", "setGyroscopeSamplingPeriod", 1000);
        assertEquals(1, sensors.getListeners().size());
        assertTrue(activity.messenger.call("dev.fluttercommunity.plus/sensors/method", "setCompassSamplingPeriod", 1).notImplemented);

        // A second listen cancels the active stream first; a cancel with none active is an error.
        String channel = "dev.fluttercommunity.plus/sensors/accelerometer";
        activity.messenger.listen(channel, null);
        assertEquals(1, sensors.getListeners().size());
        assertNull(activity.messenger.call(channel, "cancel", null).errorCode);
        assertTrue(sensors.getListeners().isEmpty());
        assertEquals("error", activity.messenger.call(channel, "cancel", null).errorCode);

        // No barometer was added to the sensor manager, so the listen yields an error result
        // instead of events; that result is the first item.
        MethodResultImpl missing = (MethodResultImpl) activity.messenger.listen("dev.fluttercommunity.plus/sensors/barometer", null).get(0);
        assertEquals("NO_SENSOR", missing.errorCode);
    }
}
