/*
 * Tracks whether the device is thermally throttled by keeping a boolean that follows the
 * PowerManager thermal status. addListener registers the single shared listener and seeds the flag
 * from the current status. After that, each status-change callback overwrites the flag through
 * isSevereThermalStatus, and removeListener unregisters the same listener object.
 */
package app.monitoring;

import android.os.PowerManager;

public final class PowerThermalMonitor implements ThermalMonitor {
    /**
     * Created once per monitor, so the object registered in addListener is the one removeListener
     * can unregister.
     */
    public final ThermalStatusListener listener = new ThermalStatusListener(this);
    public boolean throttled;

    // Only the statuses 3 through 6 count as severe.
    public static boolean isSevereThermalStatus(Integer status) {
        // Any value matching none of the listed constants also yields false, because neither
        // branch accepts it.
        return (status.intValue() == PowerManager.THERMAL_STATUS_NONE
                        || status.intValue() == PowerManager.THERMAL_STATUS_LIGHT
                        || status.intValue() == PowerManager.THERMAL_STATUS_MODERATE)
                ? false
                : (status.intValue() == PowerManager.THERMAL_STATUS_SEVERE
                        || status.intValue() == PowerManager.THERMAL_STATUS_CRITICAL
                        || status.intValue() == PowerManager.THERMAL_STATUS_EMERGENCY
                        || status.intValue() == PowerManager.THERMAL_STATUS_SHUTDOWN);
    }

    @Override
    public void removeListener(PowerManager powerManager) {
        // A null PowerManager makes both calls no-ops and leaves the flag unchanged.
        if (powerManager != null) {
            powerManager.removeThermalStatusListener(this.listener);
        }
    }

    @Override
    public boolean isThrottled() {
        return this.throttled;
    }

    @Override
    public void addListener(PowerManager powerManager) {
        if (powerManager != null) {
            powerManager.addThermalStatusListener(this.listener);
            // Reading the status at registration makes the flag correct before any change callback
            // arrives.
            this.throttled = isSevereThermalStatus(Integer.valueOf(powerManager.getCurrentThermalStatus()));
        }
    }
}
