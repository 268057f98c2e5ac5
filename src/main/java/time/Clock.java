/*
 * currentTime goes through now, so overriding now changes both.
 */
package time;

/** Wall-clock time in milliseconds for event timestamps. */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }

    public long currentTime() {
        return now();
    }
}
