package app.monitoring;

import android.os.PowerManager;

public final class PowerThermalMonitor implements ThermalMonitor {
    public final ThermalStatusListener listener = new ThermalStatusListener(this);
    public boolean throttled;

    // Only the statuses 3 through 6 count as severe.
    public static boolean isSevereThermalStatus(Integer num) {
        // Any status outside 0 to 6 also yields false. A null argument throws.
        return (num.intValue() == 0 || num.intValue() == 1 || num.intValue() == 2) ? false
                : (num.intValue() == 3 || num.intValue() == 4 || num.intValue() == 5 || num.intValue() == 6);
    }

    @Override
    public void removeListener(PowerManager powerManager) {
        // A null manager is ignored, and the flag keeps its last value.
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
            // Seeds the flag from the current status so isThrottled is right before any change
            // arrives.
            this.throttled = isSevereThermalStatus(Integer.valueOf(powerManager.getCurrentThermalStatus()));
        }
    }
}
