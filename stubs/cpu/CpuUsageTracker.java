// Stands for the monitoring SDK's CPU usage collector: the process's CPU time sampled on a schedule.
package cpu;

import android.os.Process;
import android.os.SystemClock;

import app.channel.TaskRunnable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CpuUsageTracker {
    public final ScheduledExecutorService executor;
    public final long intervalMs;
    public final Object logger;
    public Object scheduledTask;
    public long lastCpuTime = -1;
    public long lastUptime;
    // Percent of one core used between the last two samples.
    public double usage;

    public CpuUsageTracker(ScheduledExecutorService executor, long intervalMs, Object logger) {
        this.executor = executor;
        this.intervalMs = intervalMs;
        this.logger = logger;
    }

    public void schedule() {
        scheduledTask = executor.scheduleAtFixedRate(new TaskRunnable(this, 23), 0, intervalMs, TimeUnit.MILLISECONDS);
    }

    public void track() {
        long cpuTime = Process.getElapsedCpuTime();
        long uptime = SystemClock.uptimeMillis();
        if (lastCpuTime >= 0 && uptime > lastUptime) {
            usage = 100.0 * (cpuTime - lastCpuTime) / (uptime - lastUptime);
        }
        lastCpuTime = cpuTime;
        lastUptime = uptime;
    }
}
