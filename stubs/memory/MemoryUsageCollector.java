// Stands for the monitoring SDK's memory usage collector: its schedule, sampling and the parts it
// reads and records through.
package memory;

import app.channel.TaskRunnable;

import diagnostics.DiagnosticLogger;

import events.EventSink;

import time.Clock;

import util.SystemReader;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MemoryUsageCollector {
    public final ScheduledExecutorService executor;
    public final long intervalMs;
    public final DiagnosticLogger logger;
    public final SystemReader statusReader;
    public final EventSink eventSink;
    public final Clock clock;
    public final RateSampler sampler;
    public final MemorySettings settings;
    // Collects every sample, whatever the sampler says.
    public boolean alwaysCollect;
    public long lastCollectionTime;
    public Future scheduledTask;

    public MemoryUsageCollector(ScheduledExecutorService executor, long intervalMs, DiagnosticLogger logger, SystemReader statusReader, EventSink eventSink, Clock clock, RateSampler sampler, MemorySettings settings) {
        this.executor = executor;
        this.intervalMs = intervalMs;
        this.logger = logger;
        this.statusReader = statusReader;
        this.eventSink = eventSink;
        this.clock = clock;
        this.sampler = sampler;
        this.settings = settings;
    }

    public void schedule() {
        scheduledTask = executor.scheduleAtFixedRate(new TaskRunnable(this, 24), 0, intervalMs, TimeUnit.MILLISECONDS);
    }

    /** A negative reading is recorded as 0. */
    public long sanitize(long value) {
        return value < 0 ? 0 : value;
    }
}
