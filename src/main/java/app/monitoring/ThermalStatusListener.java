/*
 * Forwards each thermal status change to its PowerThermalMonitor, rewriting the monitor's
 * throttled flag so isThrottled reflects the latest reported status.
 */
package app.monitoring;

import android.os.PowerManager;

public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    public final PowerThermalMonitor monitor;

    public ThermalStatusListener(PowerThermalMonitor powerThermalMonitor) {
        this.monitor = powerThermalMonitor;
    }

    @Override
    public final void onThermalStatusChanged(int status) {
        this.monitor.throttled = PowerThermalMonitor.isSevereThermalStatus(Integer.valueOf(status));
    }
}
