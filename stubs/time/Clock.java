// Stands for the monitoring SDK's clock.
package time;

public class Clock {
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
