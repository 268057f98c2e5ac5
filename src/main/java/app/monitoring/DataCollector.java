/*
 * Turns on HTTP call recording and watches activity creation, so the first created activity's
 * first frame is logged once as a cold-launch event. register enables the recorder and adds this
 * object as the lifecycle callbacks. onActivityCreated hands the decor view to a CallbackHandler
 * with this object as the function to call. invoke, run after that first frame, writes the process
 * start uptime and the current uptime through EventLog.
 */
package app.monitoring;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import app.cache.recorder.CallRecorder;
import app.window.CallbackHandler;
import events.EventSink;
import events.EventType;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.EventLog;
import time.Clock;

/**
 * Registers the event collectors: HTTP call recording, and the first activity's first frame,
 * recorded as a cold launch through the decor view drawing hook (CallbackHandler kind 0).
 */
public final class DataCollector extends Lambda implements Function0, Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final CallRecorder callRecorder;
    public final EventSink store;
    public final Clock clock;
    /**
     * Set by the first onActivityCreated, so later activities, including recreated ones, never
     * hook again. Lifecycle callbacks arrive on the main thread, so the flag is read and written
     * there.
     */
    public boolean launchHooked;

    public DataCollector(Application application, CallRecorder callRecorder, EventSink store, Clock clock) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.application = application;
        this.callRecorder = callRecorder;
        this.store = store;
        this.clock = clock;
    }

    public void register() {
        callRecorder.enable();
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (launchHooked) return;
        launchHooked = true;
        new CallbackHandler(this).invoke(activity.getWindow().getDecorView());
    }

    // The first frame is drawn.
    @Override
    public Object invoke() {
        // Both values are uptime milliseconds on one clock, so their difference is the launch
        // time. For example, a start of 5000 and a draw at 5800 give 800 ms.
        LinkedHashMap launch = new LinkedHashMap();
        launch.put("process_start_uptime", Process.getStartUptimeMillis());
        launch.put("on_next_draw_uptime", SystemClock.uptimeMillis());
        // clock.now() is the event's timestamp; the launch map is the event's data.
        EventLog.record(store, launch, clock.now(), EventType.COLD_LAUNCH, null, null, null, null, null, false, false, 1016);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The remaining lifecycle callbacks have nothing to collect and are left empty.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
