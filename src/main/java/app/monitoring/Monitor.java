/*
 * Builds the whole monitoring graph in its constructor and keeps the pieces in two holders. One
 * Clock, TaskExecutor, HttpPolicy and SessionManager are shared. The policy feeds the sampler; the
 * sampler and executor go to the session manager, the memory collector and AppConfig; and every
 * producer writes to the same FileStore. Nothing is started here: scheduling the collectors and
 * registering the DataCollector are separate calls.
 */
package app.monitoring;

import android.app.Application;
import app.bridge.SessionManager;
import app.cache.recorder.CallRecorder;
import app.core.AppConfig;
import app.exits.ExitInfoReader;
import app.network.Config;
import app.network.HttpPolicy;
import app.notification.NotificationReplyHandler;
import app.support.WindowOwner;
import concurrent.TaskExecutor;
import cpu.CpuUsageTracker;
import events.FileStore;
import java.io.File;
import memory.MemoryUsageCollector;
import persistence.SessionStore;
import reporting.ErrorReporter;
import session.SessionInfo;
import stacks.StackTraceProvider;
import time.Clock;

/** The running monitoring, built once by Measurement.start. Events end in files/msr/events.jsonl. */
public final class Monitor {
    public final Components components;
    /**
     * The same Collectors instance as components.scheduler.
     */
    public final Collectors owner;
    public final Core core;

    public static final class Components {
        public final HttpPolicy httpPolicy;
        public final ProfilingConfig sessionManager;
        public final AppConfig spanProcessor;
        public final DataCollector dataCollector;
        public final WindowOwner exitTracker;
        public final Collectors scheduler;

        Components(HttpPolicy httpPolicy, ProfilingConfig sessionManager, AppConfig spanProcessor, DataCollector dataCollector, WindowOwner exitTracker, Collectors scheduler) {
            this.httpPolicy = httpPolicy;
            this.sessionManager = sessionManager;
            this.spanProcessor = spanProcessor;
            this.dataCollector = dataCollector;
            this.exitTracker = exitTracker;
            this.scheduler = scheduler;
        }
    }

    public static final class Core {
        public final ErrorReporter errorReporter;

        Core(ErrorReporter errorReporter) {
            this.errorReporter = errorReporter;
        }
    }

    public Monitor(Application application) {
        // The logger is the shared NotificationReplyHandler.instance, read once and handed to
        // every part.
        NotificationReplyHandler logger = NotificationReplyHandler.instance;
        Clock clock = new Clock();
        TaskExecutor executor = new TaskExecutor();
        HttpPolicy httpPolicy = new HttpPolicy(new Config());
        SessionManager sampler = new SessionManager(httpPolicy);
        ProfilingConfig sessions = new ProfilingConfig(executor, logger, sampler, new SessionInfo(application), new SessionStore(application));
        FileStore store = new FileStore(new File(application.getFilesDir(), "msr/events.jsonl"), sessions);
        AppConfig appConfig = new AppConfig(application, executor, logger, sampler, httpPolicy, store);
        CallRecorder callRecorder = new CallRecorder(logger, store, clock, httpPolicy);
        // The CPU tracker reads the process's own /proc/self/stat file.
        Collectors collectors = new Collectors(new CpuUsageTracker(executor, logger, store, clock, new File("/proc/self/stat")),
                new MemoryUsageCollector(executor, logger, store, clock, sampler, false));
        // The exit tracker's reader uses AppConfig, so AppConfig must be built before it.
        WindowOwner exitTracker = new WindowOwner(sessions, new ExitInfoReader(appConfig), logger, store);
        this.components = new Components(httpPolicy, sessions, appConfig, new DataCollector(application, callRecorder, store, clock), exitTracker, collectors);
        this.owner = collectors;
        this.core = new Core(new ErrorReporter(store, new StackTraceProvider(), clock, logger));
    }
}
