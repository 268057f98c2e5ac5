/*
 * Integration tests for the monitoring started by `Measurement.start`. It reads `msr/config.json`
 * from the files directory and stores the resulting `Monitor` in `Measurement.measure`. Part of
 * its setup is posted to the main looper, so `start` idles the looper before tests use the
 * monitor. Every recorded event is appended as one JSON line to `msr/events.jsonl`, and `events`
 * reads it back filtered by type. Sessions are stored in a database with the process id, so later
 * starts can match system exit records to them.
 */
package app.monitoring;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import app.cache.recorder.CallRecorder;
import app.channel.TaskRunnable;
import app.core.AppConfig;
import app.notification.NotificationReplyHandler;
import app.tracing.Span;
import http.RequestData;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.Call;
import net.Headers;
import net.Response;
import net.Url;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import persistence.SessionRecord;
import persistence.SessionStore;
import tracing.SpanStatus;

@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the flag lets `Measurement.start` initialize again in each test.
        Measurement.isInitialized = false;
        // Health URLs are not recorded, `/v1/` requests and responses are tracked, and the
        // `X-Secret` header is blocked.
        File config = new File(app.getFilesDir(), "msr/config.json");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("{\"http_disable_event_for_urls\":[\"*/health\"],\"http_track_request_for_urls\":[\"*/v1/*\"],"
                + "\"http_track_response_for_urls\":[\"*/v1/*\"],\"http_blocked_headers\":[\"X-Secret\"]}").getBytes());
    }

    // Starts the monitoring and runs what it posted to the main thread: the config is applied.
    Monitor start() {
        Measurement.start();
        shadowOf(Looper.getMainLooper()).idle();
        return Measurement.measure;
    }

    /**
     * Rereads the whole file each call, so it sees every event written so far; lines of other
     * types are skipped.
     */
    List<JSONObject> events(String type) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (String line : Files.readAllLines(new File(app.getFilesDir(), "msr/events.jsonl").toPath())) {
            JSONObject event = new JSONObject(line);
            if (event.getString("type").equals(type)) found.add(event);
        }
        return found;
    }

    @Test
    public void startAppliesTheConfigAndReplaysABufferedSpan() throws Exception {
        // Until the posted setup runs, the span processor buffers spans; here one span from 100 to
        // 250 is held.
        Measurement.start();
        Monitor monitor = Measurement.measure;
        AppConfig spans = monitor.components.spanProcessor;
        new Span(spans, "startup", null, monitor.components.sessionManager.currentSessionId, 100).end(SpanStatus.Ok, 250);
        assertEquals(1, spans.bufferedSpans.size());
        // Running the posted setup replays the buffer, drops it (null), applies the header block
        // list case-insensitively and schedules memory collection; the replayed span has duration
        // 250 - 100 = 150.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(spans.bufferedSpans);
        assertFalse(monitor.components.httpPolicy.isHeaderAllowed("x-secret"));
        JSONObject span = events("span").get(0).getJSONObject("data");
        assertEquals("startup", span.getString("name"));
        assertEquals(150, span.getLong("duration"));
        assertNotNull(monitor.owner.memoryCollector.scheduledTask);
    }

    @Test
    public void sessionIsStoredWithThePid() throws Exception {
        ProfilingConfig sessions = start().components.sessionManager;
        sessions.executor.submit(() -> { }).get();
        // The current session's row holds this process's pid, which is what lets a later start
        // match exit records to it.
        try (Cursor cursor = sessions.database.getReadableDatabase().rawQuery("SELECT pid FROM sessions WHERE session_id = ?", new String[]{sessions.currentSessionId})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(Process.myPid(), cursor.getInt(0));
        }
    }

    @Test
    public void callRecorderSkipsIgnoredUrlsAndKeepsAllowedHeadersAndFailures() throws Exception {
        CallRecorder recorder = start().components.dataCollector.callRecorder;
        Call ignored = new Call(new RequestData(new Url("https://api.example.com/health"), "GET", new Headers()));
        // The health call matches the ignored pattern, so nothing is recorded for it.
        recorder.onRequestStart(ignored);
        recorder.onResponseHeadersEnd(ignored);
        RequestData request = new RequestData(new Url("https://api.example.com/v1/messages"), "POST",
                new Headers("Accept", "a", "accept", "b", "X-Secret", "s", "Authorization", "t"));
        Call call = new Call(request);
        recorder.onRequestStart(call);
        recorder.onRequestHeaders(call, request);
        recorder.onResponseHeadersRead(call, new Response(503, new Headers("Retry-After", "5")));
        recorder.onCallFailed(call, new SocketTimeoutException("timeout"));
        // The event is written when response headers end. It holds the method in lower case, the
        // status, the failure's class name, and only `Accept`, whose two case-variant values are
        // joined as "a, b". `X-Secret` and `Authorization` are left out.
        recorder.onResponseHeadersEnd(call);
        List<JSONObject> http = events("http");
        assertEquals(1, http.size());
        JSONObject data = http.get(0).getJSONObject("data");
        assertEquals("post", data.getString("method"));
        assertEquals(503, data.getInt("statusCode"));
        assertEquals("java.net.SocketTimeoutException", data.getString("failureReason"));
        assertEquals("{\"Accept\":\"a, b\"}", data.getJSONObject("requestHeaders").toString());
        assertEquals("5", data.getJSONObject("responseHeaders").getString("Retry-After"));
    }

    @Test
    public void memorySnapshotIsRecorded() throws Exception {
        Monitor monitor = start();
        // Kind 24 runs one memory collection straight away instead of waiting for the schedule.
        new TaskRunnable(monitor.owner.memoryCollector, 24).run();
        JSONObject snapshot = events("memory_usage").get(0).getJSONObject("data");
        assertTrue(snapshot.getLong("javaMaxHeap") > 0);
        assertEquals("foreground", snapshot.getString("processState"));
    }

    @Test
    public void anrExitOfAStoredSessionBecomesAReport() throws Exception {
        try (SessionStore sessions = new SessionStore(app)) {
            // Session "old" ran as pid 4242 and started at 1000.
            sessions.save(new SessionRecord(4242, 1000, "old", "1.0", "wifi"));
        }
        // The system's exit record for pid 4242 is an ANR at 5000 with importance 100, the
        // foreground level, and a one-line thread dump.
        shadowOf(app.getSystemService(ActivityManager.class)).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
                .setPid(4242).setReason(ApplicationExitInfo.REASON_ANR).setImportance(100).setTimestamp(5000)
                .setDescription("Input dispatching timed out").setTraceInputStream(new ByteArrayInputStream("\"main\" tid=1".getBytes())).build());
        // On start the exit record is matched to the stored session by pid. This produces an "anr"
        // event with that session's id, the exit time, thread dump, foreground flag and session
        // start time, and the row is marked as tracked (1) so it is reported only once.
        SessionStore store = start().components.sessionManager.database;
        JSONObject anr = events("anr").get(0);
        assertEquals("old", anr.getString("session_id"));
        assertEquals(5000, anr.getLong("timestamp"));
        assertEquals("\"main\" tid=1", anr.getJSONObject("data").getString("threadDump"));
        assertTrue(anr.getJSONObject("data").getBoolean("foreground"));
        assertEquals(1000, anr.getJSONObject("attributes").getLong("session_start_time"));
        try (Cursor cursor = store.getReadableDatabase().rawQuery("SELECT app_exit_tracked FROM sessions WHERE session_id = 'old'", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
        }
    }

    @Test
    public void failedReplySendIsReportedAsAHandledException() throws Exception {
        start();
        // The account's server cannot be reached: the send throws.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putString("flutter.notification_reply.u3.token", "tok").putString("flutter.notification_reply.u3.api_base_url", "http://127.0.0.1:1").commit();
        // The intent carries the channel, message, target user and notification id, plus the typed
        // reply attached as remote input results.
        Intent intent = new Intent().putExtra("channel_id", "c1").putExtra("message_id", "m1").putExtra("target_user_id", "u3").putExtra("notification_id", 5);
        Bundle typed = new Bundle();
        typed.putCharSequence("telsalor_reply_text", "hi");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("telsalor_reply_text").build()}, intent, typed);
        // The send failure is caught and recorded as a handled exception tagged with source
        // "notification_reply".
        NotificationReplyHandler.handleReplyIntent(app, intent);
        JSONObject report = events("exception").get(0);
        assertTrue(report.getJSONObject("data").getBoolean("handled"));
        assertEquals("notification_reply", report.getJSONObject("user_defined_attributes").getString("exception.source"));
        // The address in the message is redacted.
        assertFalse(report.getJSONObject("data").getJSONArray("exceptions").toString().contains("127.0.0.1"));
    }
}
