/*
 * Converts each sensor event into a double array of its values followed by a time value and passes
 * it to callback.success; onAccuracyChanged only checks its argument.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import app.messaging.SinkBinder;
import kotlin.jvm.internal.Intrinsics;

public final class SensorDataListener implements SensorEventListener {
    public final SensorConfig owner;
    public final SinkBinder callback;

    public SensorDataListener(SensorConfig owner, SinkBinder callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // copy the sensor values into an array of length + 1, where the extra item holds the event timestamp
        double[] data = new double[event.values.length + 1];
        int index = 0;
        for (float value : event.values) {
            data[index] = (double) value;
            index++;
        }
        long timestamp_millis = (event.timestamp / 1000);
        // The time slot holds owner.timestampOffset plus event.timestamp divided by 1000; with
        // three values the array has length 4 and index 3 holds this sum.
        long epoch_time = owner.timestampOffset + timestamp_millis;
        data[event.values.length] = (double) epoch_time;
        // publish the event data to the sink
        callback.success(data);
    }
}
