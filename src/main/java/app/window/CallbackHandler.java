/*
 * One Function1 class whose kind, set at construction, selects among four unrelated callbacks,
 * each casting target to the type it needs. Kind 0 attaches a draw listener to a window's decor
 * view that calls the supplied function. Kind 1 runs when a config arrives on a Monitor: it
 * rebuilds the HTTP filter patterns, marks the session for journey tracking, flushes buffered
 * spans, registers data collection, posts a main-thread task, reports past ANR exits and starts
 * the scheduler, in that order. Kind 2 copies a file into a sink. Any other kind compares a
 * checkpoint name's length against an HttpPolicy limit.
 */
package app.window;

import app.anr.ExitRecord;
import app.channel.TaskRunnable;
import app.core.AppConfig;
import app.db.Session;
import app.db.SessionQueries;
import app.events.Event;
import app.exits.ExitInfoReader;
import app.frame.WindowDecorListener;
import app.notification.NotificationReplyHandler;
import logging.LogLevel;
import app.monitoring.JourneyMarkTask;
import app.monitoring.MainThread;
import app.monitoring.Monitor;
import app.monitoring.ProfilingConfig;
import app.network.HttpPatternState;
import app.network.HttpPolicy;
import app.network.ConfigState;
import events.EventCategory;
import events.FileStore;
import app.reports.Report;
import app.sanitizer.Sanitizer;
import app.support.WindowOwner;
import tracing.Checkpoint;
import app.tracing.Span;
import app.tracing.SpanState;
import app.values.AttributeValue;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.PatternSyntaxException;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class CallbackHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; the Function0 constructor fixes it at 0, and the target's type
     * must match the chosen kind or the casts throw.
     */
    public final int kind;
    public final Object target;

    /**
     * Constructor for kind 0, whose target is the function that the draw listener calls.
     */
    public CallbackHandler(Function0 onFrame) {
        super(1);
        this.kind = 0;
        this.target = (Lambda) onFrame;
    }

    public CallbackHandler(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                View decorView = (View) p1;
                Intrinsics.checkNotNullParameter(decorView, "decorView");
                final WindowDecorListener listener = new WindowDecorListener(decorView, (Function0) this.target);
                // Below API 26, the draw listener is added directly only when the tree observer is
                // alive and the view is attached; otherwise the same listener object is registered
                // for attach-state events instead. From API 26 on, it is added straight away.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                    Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "view.viewTreeObserver");
                    if (viewTreeObserver.isAlive() && decorView.isAttachedToWindow()) {
                        decorView.getViewTreeObserver().addOnDrawListener(listener);
                    } else {
                        decorView.addOnAttachStateChangeListener(listener);
                    }
                } else {
                    decorView.getViewTreeObserver().addOnDrawListener(listener);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ConfigState config = (ConfigState) p1;
                // A null config skips only the HTTP policy update; the remaining startup steps
                // still run.
                if (config != null) {
                    HttpPolicy policy = ((Monitor) this.target).components.httpPolicy;
                    policy.getClass();
                    // State and pattern state are replaced together under policy.lock, so anyone
                    // holding that lock sees both taken from the same config.
                    synchronized (policy.lock) {
                        policy.state = config;

                        Iterable hostIncludes = config.includeHosts;
                        ArrayList includePatterns = new ArrayList(CollectionsKt.collectionSizeOrDefault(hostIncludes, 10));
                        // Host include patterns, host exclude patterns and path exclude patterns
                        // are each converted from glob form through toGlobRegex.
                        for (Object pattern : hostIncludes) includePatterns.add(HttpPolicy.access$toGlobRegex((String) pattern));

                        Iterable hostExcludes = config.excludeHosts;
                        ArrayList excludePatterns = new ArrayList(CollectionsKt.collectionSizeOrDefault(hostExcludes, 10));
                        for (Object pattern : hostExcludes) excludePatterns.add(HttpPolicy.access$toGlobRegex((String) pattern));

                        Iterable pathExcludes = config.excludePaths;
                        ArrayList excludePathPatterns = new ArrayList(CollectionsKt.collectionSizeOrDefault(pathExcludes, 10));
                        for (Object pattern : pathExcludes) excludePathPatterns.add(HttpPolicy.access$toGlobRegex((String) pattern));

                        List excludedMethods = CollectionsKt.toList(config.excludedMethods);

                        policy.patternState = new HttpPatternState(includePatterns, excludePatterns, excludePathPatterns, excludedMethods);

                        Iterable urlPatterns = config.urlPatterns;
                        ArrayList urlRegexes = new ArrayList();
                        // A URL pattern that fails to compile is dropped silently, and the
                        // remaining patterns are still compiled.
                        for (Object p2 : urlPatterns) {
                            Regex regex = null;
                            try {
                                regex = new Regex((String) p2);
                            } catch (PatternSyntaxException ignored) {
                            }
                            if (regex != null) urlRegexes.add(regex);
                        }
                    }
                }

                ProfilingConfig profiling = ((Monitor) this.target).components.sessionManager;
                String sessionId = profiling.currentSessionId;
                // The session is marked for journey tracking only when there is a current session
                // id that the sampler accepts. A rejected executor submission is logged rather
                // than thrown.
                if (sessionId != null && profiling.sampler.shouldTrackJourney(sessionId)) {
                    try {
                        profiling.executor.submit(new JourneyMarkTask(0, profiling, sessionId));
                    } catch (RejectedExecutionException rejected) {
                        profiling.logger.log(LogLevel.Error, "SessionManager: Failed to mark session for journey tracking", rejected);
                    }
                }

                AppConfig appConfig = ((Monitor) this.target).components.spanProcessor;
                ArrayList bufferedSpans;
                // The buffered list is taken and cleared under the lock, so a second call finds
                // null and processes nothing.
                synchronized (appConfig.lock) {
                    bufferedSpans = appConfig.bufferedSpans;
                    if (bufferedSpans != null) appConfig.bufferedSpans = null;
                    else bufferedSpans = null;
                }
                if (bufferedSpans != null && !bufferedSpans.isEmpty()) {
                    appConfig.logger.log(LogLevel.Debug,
                            A0.ConcatOutlines.surround(bufferedSpans.size(), "SpanProcessor: processing ", " buffered spans"), null);
                    for (Object spanObj : bufferedSpans) {
                        Span span = (Span) spanObj;
                        // Each span gets its sampling decision from its name. Spans whose state is
                        // no longer NotEnded are handed to onSpanEnded right away.
                        boolean sampled = appConfig.sampler.isSampled(span.name);
                        synchronized (span.lock) {
                            span.sampled = sampled;
                        }
                        boolean ended;
                        synchronized (span.lock) {
                            ended = span.state != SpanState.NotEnded;
                        }
                        if (ended) appConfig.onSpanEnded(span);
                    }
                }

                ((Monitor) this.target).components.dataCollector.register();
                Handler mainHandler = MainThread.getHandler();
                mainHandler.post(new TaskRunnable((Monitor) this.target, 4));

                int sdkInt = Build.VERSION.SDK_INT;
                // ANR exit reporting runs only on API 30 (R) and above.
                if (sdkInt >= Build.VERSION_CODES.R) {
                    WindowOwner exitTracker = ((Monitor) this.target).components.exitTracker;
                    ProfilingConfig sessions = (ProfilingConfig) exitTracker.sessions;
                    ExitInfoReader exitInfoReader = (ExitInfoReader) exitTracker.exitInfoReader;
                    ActivityManager am;
                    Map exits;
                    // The activity manager comes from a lazy value. A null manager, or any
                    // throwable while reading exit reasons, leaves exits null, so no ANR is
                    // reported and no session is flagged.
                    if (sdkInt >= 30 && (am = (ActivityManager) ((Lazy) ((AppConfig) exitInfoReader.appConfig).activityManager).getValue()) != null) {
                        Object result;
                        try {
                            // A null package, a pid of 0 and a maximum of 0 request every recorded
                            // exit of the calling app.
                            Iterable historicalExits = am.getHistoricalProcessExitReasons(null, 0, 0);
                            Intrinsics.checkNotNullExpressionValue(historicalExits, "getHistoricalProcessExitReasons(...)");
                            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(historicalExits, 10));
                            // The map is given at least 16 slots and is keyed by pid, so a later
                            // exit with the same pid replaces the earlier one.
                            int size = capacity < 16 ? 16 : capacity;
                            Map exitMap = new LinkedHashMap(size);
                            for (Object node : historicalExits) {
                                Integer pid = ((ApplicationExitInfo) node).getPid();
                                ApplicationExitInfo info = (ApplicationExitInfo) node;
                                Intrinsics.checkNotNull(info);
                                exitMap.put(pid, ExitInfoReader.parse(info));
                            }
                            result = exitMap;
                        } catch (Throwable ex) {
                            result = kotlin.ResultKt.createFailure(ex);
                        }
                        exits = (Map) (result instanceof Result.Failure ? null : result);
                    } else {
                        exits = null;
                    }

                    if (exits != null) {
                        for (Map.Entry exitEntry : (Set<Map.Entry>) exits.entrySet()) {
                            int pid = ((Number) exitEntry.getKey()).intValue();
                            ExitRecord entry = (ExitRecord) exitEntry.getValue();
                            // Only ANR exits are reported. The pid is matched to a stored session,
                            // and an exit with no matching session or an empty thread dump is
                            // logged at debug level and skipped.
                            if (entry.reason != ApplicationExitInfo.REASON_ANR) continue;
                            String pidKey = String.valueOf(pid);
                            Session activeSession = sessions.database.querySession(SessionQueries.sessionByPid, new String[]{pidKey});
                            if (activeSession == null) {
                                ((NotificationReplyHandler) exitTracker.logger).log(LogLevel.Debug, A0.ConcatOutlines.surround(pid, "Discarding ANR exit for pid ", " no matching session found"), null);
                                continue;
                            }
                            String anrTrace = entry.threadDump;
                            if (anrTrace == null || anrTrace.length() == 0) {
                                ((NotificationReplyHandler) exitTracker.logger).log(LogLevel.Debug, A0.ConcatOutlines.surround(pid, "Discarding ANR exit for pid ", ", failed to read thread dump"), null);
                                continue;
                            }
                            FileStore store = (FileStore) exitTracker.reportBuilder;
                            String processImportance = entry.importance;
                            // The event counts as foreground when the process importance was
                            // "FOREGROUND" or "VISIBLE".
                            Event eventData = new Event(CollectionsKt.emptyList(), CollectionsKt.emptyList(), null,
                                    Intrinsics.areEqual(processImportance, "FOREGROUND") || Intrinsics.areEqual(processImportance, "VISIBLE"),
                                    anrTrace, entry.details, 1012);
                            long crashTimestamp = entry.timestamp;
                            String activeSessionId = activeSession.id;
                            long startTime = activeSession.startTime;
                            String networkType = activeSession.networkType;
                            String appVersion = activeSession.appVersion;
                            Report report = store.createReport(crashTimestamp, EventCategory.ANR, eventData,
                                    new ArrayList(), new LinkedHashMap(), new LinkedHashMap(),
                                    false, activeSessionId, true);
                            // When no report is created, this exit is skipped.
                            if (report == null) continue;
                            // The report gets the main thread, the session's network type and app
                            // version, and a session start time attribute, and its event time is
                            // recorded. Its attributes are sanitized before it is sent.
                            store.attachThreads(report, "main");
                            FileStore.attachSession(report, networkType, appVersion);
                            report.attributes.put("session_start_time", AttributeValue.of(startTime));
                            store.sessions.recordEventTime(report.id, crashTimestamp);
                            Sanitizer.sanitize(report.attributes);
                            store.transmitter.send(report);
                        }

                        // Once exits have been read, every session other than the current one is
                        // flagged app_exit_tracked = 1, even when none of the exits were ANRs.
                        SQLiteOpenHelper database = sessions.database;
                        String[] args = {sessions.getCurrentSessionId()};
                        ContentValues values = new ContentValues();
                        values.put("app_exit_tracked", Integer.valueOf(1));
                        database.getWritableDatabase().update("sessions", values, "session_id != ?", args);
                    }
                }
                ((Monitor) this.target).components.scheduler.start();
                return Unit.INSTANCE;
            }
            case 2: {
                D6.BufferedSink sink = (D6.BufferedSink) p1;
                Intrinsics.checkNotNullParameter(sink, "sink");
                // The target must be a File; its whole contents are written into the sink.
                sink.writeAll(w3.Okio.source((File) this.target));
                return Unit.INSTANCE;
            }
            default: {
                Checkpoint checkpoint = (Checkpoint) p1;
                Intrinsics.checkNotNullParameter(checkpoint, "checkpoint");
                // Returns true when the name is longer than attemptLimit, e.g. a limit of 5 and
                // the name "startup" (7 characters) give true, while an equal length gives false.
                return checkpoint.name.length() > ((HttpPolicy) this.target).attemptLimit;
            }
        }
    }
}
