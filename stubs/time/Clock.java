// Stands for the monitoring SDK's clock.
package time;

public class Clock {
    public long now() {
        return currentTime();
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }
}
