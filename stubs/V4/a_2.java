// Stands for the sensors plugin under this renamed name: one stream handler per sensor, each on
// its event channel; the method channel (MultiplexHandler kind 7) sets their sampling periods.
package V4;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.messaging.EventChannel;
import app.sensor.SensorConfig;
import messages.Messenger;

public class a_2 {
    public final SensorConfig s;
    public final SensorConfig t;
    public final SensorConfig u;
    public final SensorConfig v;
    public final SensorConfig w;

    public a_2(Context context, Messenger messenger) {
        SensorManager manager = context.getSystemService(SensorManager.class);
        s = listen(messenger, "accelerometer", new SensorConfig(manager, Sensor.TYPE_ACCELEROMETER, "Accelerometer"));
        t = listen(messenger, "user_accel", new SensorConfig(manager, Sensor.TYPE_LINEAR_ACCELERATION, "User Accelerometer"));
        u = listen(messenger, "gyroscope", new SensorConfig(manager, Sensor.TYPE_GYROSCOPE, "Gyroscope"));
        v = listen(messenger, "magnetometer", new SensorConfig(manager, Sensor.TYPE_MAGNETIC_FIELD, "Magnetometer"));
        w = listen(messenger, "barometer", new SensorConfig(manager, Sensor.TYPE_PRESSURE, "Barometer"));
    }

    static SensorConfig listen(Messenger messenger, String channel, SensorConfig handler) {
        new EventChannel(messenger, "dev.fluttercommunity.plus/sensors/" + channel).setStreamHandler(handler);
        return handler;
    }
}
