/*
 * Checks that `PowerThermalMonitor` reads the current thermal status when a listener is added,
 * then follows status changes delivered to its listener. Only some statuses count as throttled.
 */
package app.monitoring;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.PowerManager;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerThermalMonitorTest {
    @Test
    public void throttledForSevereStatusesSeededAndUpdated() {
        PowerManager powerManager = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class);
        // The status is set before `addListener`, so throttling here comes from the initial read,
        // not from a callback.
        shadowOf(powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        PowerThermalMonitor monitor = new PowerThermalMonitor();
        monitor.addListener(powerManager);
        assertTrue(monitor.isThrottled());
        // Moderate is not throttled, shutdown is, and status 7 is not.
        monitor.listener.onThermalStatusChanged(PowerManager.THERMAL_STATUS_MODERATE);
        assertFalse(monitor.isThrottled());
        monitor.listener.onThermalStatusChanged(PowerManager.THERMAL_STATUS_SHUTDOWN);
        assertTrue(monitor.isThrottled());
        monitor.listener.onThermalStatusChanged(7);
        assertFalse(monitor.isThrottled());
        // After removal, adding with a null power manager leaves the monitor not throttled.
        monitor.removeListener(powerManager);
        monitor.addListener(null);
        assertFalse(monitor.isThrottled());
    }
}
