/*
 * Holds the collaborators for trigger-based profiling and registers system profiling triggers.
 * registerTriggers builds one ProfilingTrigger per requested level and hands the whole list to the
 * ProfilingManager in one call. It also appends the matching entries from ProfilingTriggerFactory
 * to pendingTriggers, which grows with each call.
 */
package app.profiling;

import app.collections.ProfilingTriggerFactory;

import app.monitoring.ProfilingConfig;

import kotlin.text.Regex;

import events.FileStore;

import time.Clock;

import compat.TriggerBuilder;

import device.DeviceInfo;

import compat.ProfilingManager;
import android.os.ProfilingTrigger;

import java.util.ArrayList;

import app.core.AppConfig;

import app.notification.NotificationReplyHandler;

import app.bridge.SessionManager;

public final class ProfilingTriggerManager {

    /**
     * Matches six hyphen-separated digit groups: four digits followed by five groups of two.
     */
    public static final Regex TIMESTAMP_PATTERN = new Regex("\\d{4}-\\d{2}-\\d{2}-\\d{2}-\\d{2}-\\d{2}");

    /**
     * Trigger levels as plain ints, in the form registerTriggers accepts.
     */
    public static final int[] SUPPORTED_TRIGGER_LEVELS = {7, 9, 10};

    public final AppConfig config;
    public final DeviceInfo deviceInfo;

    /**
     * Not final, so it can be assigned after construction.
     */
    public ProfilingCallback callback;
    public final FileStore fileStore;
    public final ProfilingConfig threadChecker;

    public final SessionManager sessionManager;
    public final Clock clock;
    /**
     * Only added to, by registerTriggers, so calling it twice with the same levels leaves
     * duplicate entries.
     */
    public final ArrayList pendingTriggers;

    public final NotificationReplyHandler logger;

    public ProfilingTriggerManager(
            NotificationReplyHandler logger,
            AppConfig config,
            FileStore fileStore,
            DeviceInfo deviceInfo,
            Clock clock,
            SessionManager sessionManager,
            ProfilingConfig threadChecker) {
        this.logger = logger;
        this.config = config;
        this.fileStore = fileStore;
        this.deviceInfo = deviceInfo;
        this.clock = clock;
        this.sessionManager = sessionManager;
        this.threadChecker = threadChecker;
        this.pendingTriggers = new ArrayList();
    }

    public final void registerTriggers(ProfilingManager profilingManager, int[] triggerLevels) {
        // Sized to the number of levels. An empty array still results in a call to
        // addProfilingTriggers, with an empty list.
        ArrayList<ProfilingTrigger> profilingTriggers = new ArrayList<>(triggerLevels.length);
        for (int level : triggerLevels) {
            profilingTriggers.add(TriggerBuilder.asBuilder(TriggerBuilder.newBuilder(level)).build());
        }
        profilingManager.addProfilingTriggers(profilingTriggers);
        this.pendingTriggers.addAll(ProfilingTriggerFactory.fromLevels(triggerLevels));
    }
}
