/*
 * Lets callers register with a PowerManager and query thermal throttling.
 */
package app.monitoring;

import android.os.PowerManager;

public interface ThermalMonitor {
    void removeListener(PowerManager powerManager);

    boolean isThrottled();

    void addListener(PowerManager powerManager);
}
