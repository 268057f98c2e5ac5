/*
 * Nothing is collected until schedule is called; from then on the TaskExecutor runs this
 * collector's task at a fixed rate and keeps its Future in scheduledTask. sanitize clamps a value
 * below zero to 0 and logs it at Debug, using the same logger the status reader gets.
 */
package memory;

import app.bridge.SessionManager;
import app.channel.TaskRunnable;
import concurrent.TaskExecutor;
import diagnostics.DiagnosticLogger;
import events.EventSink;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import logging.LogLevel;
import time.Clock;
import util.SystemReader;

/** Takes a memory snapshot every few seconds (TaskRunnable kind 24). */
public final class MemoryUsageCollector {
    public final TaskExecutor executor;
    public final DiagnosticLogger logger;
    public final EventSink eventSink;
    public final Clock clock;
    public final SessionManager sampler;
    public final SessionManager settings;
    public final SystemReader statusReader;
    // Collects even when the sampler would skip the sample.
    public final boolean alwaysCollect;
    public long lastCollectionTime;
    /**
     * Volatile, so a Future stored by schedule on one thread is visible to other threads.
     */
    public volatile Future scheduledTask;

    public MemoryUsageCollector(TaskExecutor executor, DiagnosticLogger logger, EventSink eventSink, Clock clock, SessionManager sampler, boolean alwaysCollect) {
        this.executor = executor;
        this.logger = logger;
        this.eventSink = eventSink;
        this.clock = clock;
        this.sampler = sampler;
        // settings and sampler both hold the same SessionManager object.
        this.settings = sampler;
        // The status reader logs through the collector's own logger.
        this.statusReader = new SystemReader(logger);
        this.alwaysCollect = alwaysCollect;
    }

    public void schedule() {
        // While scheduledTask is non-null, a further call returns without scheduling a second
        // task.
        if (scheduledTask == null) {
            // Initial delay 0 and period 2 s, so the task runs at about 0, 2 and 4 s and so on.
            scheduledTask = executor.scheduleAtFixedRate(new TaskRunnable(this, 24), 0, 2, TimeUnit.SECONDS);
        }
    }

    /** A negative value is logged and counts as 0. */
    public long sanitize(long value) {
        // For example, -12 logs the message and yields 0; 0 and positive values come back
        // unchanged.
        if (value < 0) {
            logger.log(LogLevel.Debug, "MemoryUsageCollector: Got a negative memory value: " + value + ", resetting to 0", null);
            return 0;
        }
        return value;
    }
}
