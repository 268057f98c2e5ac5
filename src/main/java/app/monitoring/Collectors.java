/*
 * Groups the CPU and memory collectors so one start call schedules both, CPU first. It keeps no
 * state of its own, so repeat calls are left to each collector.
 */
package app.monitoring;

import cpu.CpuUsageTracker;
import memory.MemoryUsageCollector;

/** The periodic collectors; start schedules the ones not yet scheduled. */
public final class Collectors {
    public final CpuUsageTracker cpuTracker;
    public final MemoryUsageCollector memoryCollector;

    public Collectors(CpuUsageTracker cpuTracker, MemoryUsageCollector memoryCollector) {
        this.cpuTracker = cpuTracker;
        this.memoryCollector = memoryCollector;
    }

    public void start() {
        cpuTracker.schedule();
        memoryCollector.schedule();
    }
}
