// Stands for the sensors plugin's stream handler for one sensor: sensor manager m, listener o while
// Dart listens, sensor p, sampling period r in microseconds; timestampOffset is the epoch time of
// boot in microseconds, which SensorDataListener adds to each event's time since boot.
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import app.messaging.EventStreamHandler;
import app.messaging.SinkBinder;

public class SensorConfig implements EventStreamHandler {
    public final SensorManager m;
    public final int type;
    public final String name;
    public SensorEventListener o;
    public Sensor p;
    public int r = 200000;
    public final long timestampOffset = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) * 1000;

    public SensorConfig(SensorManager m, int type, String name) {
        this.m = m;
        this.type = type;
        this.name = name;
    }

    @Override
    public void onListen(Object arguments, SinkBinder events) {
        p = m.getDefaultSensor(type);
        if (p == null) {
            events.error("NO_SENSOR", "Sensor not found", "It seems that your device has no " + name + " sensor");
            return;
        }
        o = new SensorDataListener(this, events);
        m.registerListener(o, p, r);
    }

    @Override
    public void onCancel(Object arguments) {
        if (o != null) {
            m.unregisterListener(o);
            o = null;
        }
    }
}
