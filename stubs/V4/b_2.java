// Stands for the sensors plugin's stream handler under this renamed name: sensor manager m,
// listener o, sensor p, sampling period r.
package V4;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class b_2 {
    public final SensorManager m;
    public SensorEventListener o;
    public Sensor p;
    public int r;

    public b_2(SensorManager m) {
        this.m = m;
    }
}
