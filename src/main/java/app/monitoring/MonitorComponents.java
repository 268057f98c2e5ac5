package app.monitoring;

import cpu.CpuUsageTracker;
import memory.MemoryUsageCollector;

/** The monitor's collectors. */
public class MonitorComponents {
    public final CpuUsageTracker cpuTracker;
    public final MemoryUsageCollector memoryCollector;

    public MonitorComponents(CpuUsageTracker cpuTracker, MemoryUsageCollector memoryCollector) {
        this.cpuTracker = cpuTracker;
        this.memoryCollector = memoryCollector;
    }
}
