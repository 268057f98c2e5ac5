/*
 * Turns the CPU time counters in /proc/self/stat into CPU_USAGE events. schedule gives the shared
 * TaskExecutor a TaskRunnable of kind 23 that repeats every 3 seconds. track reads the counters,
 * converts ticks to milliseconds and compares the result with the previous sample kept in
 * lastCpuTime and lastUptime. A sample is recorded only once a baseline exists.
 */
package cpu;

import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;
import app.channel.TaskRunnable;
import concurrent.TaskExecutor;
import diagnostics.DiagnosticLogger;
import events.EventSink;
import events.EventType;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import logging.EventLog;
import time.Clock;

/** Samples the process's CPU time from /proc/self/stat every few seconds (TaskRunnable kind 23). */
public final class CpuUsageTracker {
    public final TaskExecutor executor;
    public final DiagnosticLogger logger;
    public final EventSink eventSink;
    public final Clock clock;
    public final File statFile;
    /**
     * volatile, so other threads see an installed task; null means schedule has not yet run.
     */
    public volatile ScheduledFuture scheduledTask;
    /**
     * -1 marks that no sample exists yet; real CPU times in milliseconds are never negative, so
     * the marker cannot clash with one.
     */
    public long lastCpuTime = -1;
    public long lastUptime;

    public CpuUsageTracker(TaskExecutor executor, DiagnosticLogger logger, EventSink eventSink, Clock clock, File statFile) {
        this.executor = executor;
        this.logger = logger;
        this.eventSink = eventSink;
        this.clock = clock;
        this.statFile = statFile;
    }

    public void schedule() {
        // A second call while a task exists does nothing.
        if (scheduledTask == null) {
            // The initial delay is 0, so the first sample, which only sets the baseline, is taken
            // at once.
            scheduledTask = executor.scheduleAtFixedRate(new TaskRunnable(this, 23), 0, 3, TimeUnit.SECONDS);
        }
    }

    /** Records the share of CPU used since the previous sample; the first sample only sets the start. */
    public void track() throws IOException {
        // trim drops the trailing newline, so the last field still parses as a number.
        String stat = new String(Files.readAllBytes(statFile.toPath()), StandardCharsets.UTF_8).trim();
        // Fields after the ")" that closes the command name start at field 3 (state); utime is field 14.
        String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
        // After the cut, index 0 is field 3, so field n sits at index n-3: utime (14) is index 11,
        // stime 12, cutime 13 and cstime 14.
        long utime = Long.parseLong(fields[11]);
        long stime = Long.parseLong(fields[12]);
        long cutime = Long.parseLong(fields[13]);
        long cstime = Long.parseLong(fields[14]);
        // Clock ticks per second; with 100, a total of 250 ticks becomes 250*1000/100 = 2500 ms
        // below.
        long ticksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);
        // Multiplying before dividing keeps millisecond precision under integer division; cutime
        // and cstime add time from children that were waited for.
        long cpuTime = (utime + stime + cutime + cstime) * 1000 / ticksPerSecond;
        long uptime = SystemClock.elapsedRealtime();
        long previousCpuTime = lastCpuTime;
        // The interval is measured on elapsedRealtime, while the event's timestamp comes from
        // clock.now below.
        long interval = uptime - lastUptime;
        lastCpuTime = cpuTime;
        lastUptime = uptime;
        // The first call returns here because lastCpuTime starts at -1; a zero interval would turn
        // the double division below into infinity or NaN.
        if (previousCpuTime < 0 || interval <= 0) return;
        int cores = Runtime.getRuntime().availableProcessors();
        LinkedHashMap usage = new LinkedHashMap();
        usage.put("num_cores", cores);
        usage.put("clock_speed", ticksPerSecond);
        usage.put("utime", utime);
        usage.put("stime", stime);
        usage.put("cutime", cutime);
        usage.put("cstime", cstime);
        usage.put("interval", interval);
        // Percent of all cores: for example, 600 ms more CPU over a 3000 ms interval on 4 cores
        // gives 600*100/12000 = 5.0.
        usage.put("percentage_usage", (cpuTime - previousCpuTime) * 100.0 / (interval * cores));
        EventLog.record(eventSink, usage, clock.now(), EventType.CPU_USAGE, null, null, null, null, null, false, false, 1016);
    }
}
