/*
 * Implements EventSink by building a Report, stamping it with a thread name and handing it to its
 * own Transmitter, whose send calls back into write. track replaces nulls with defaults: an empty
 * list and empty maps, the current session from ProfilingConfig, and the calling thread's name.
 * write serialises the report through toJson, which recurses through maps, iterables,
 * AttributeValue wrappers and public instance fields. It then appends one line under the instance
 * lock.
 */
package events;

import app.monitoring.ProfilingConfig;
import app.reports.Report;
import app.transport.Transmitter;
import app.values.AttributeValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's own event store: every event and span is one JSON line appended to file, with its id,
 * session, timestamp, type, data and attributes.
 */
public final class FileStore implements EventSink {
    public final File file;
    public final ProfilingConfig sessions;
    public final Transmitter transmitter;

    public FileStore(File file, ProfilingConfig sessions) {
        this.file = file;
        this.sessions = sessions;
        this.transmitter = new Transmitter(this);
    }

    @Override
    public void track(Object data, long timestamp, Enum type, Map attributes, Map userDefinedAttrs, List attachments, String threadName, String sessionId, boolean isSampled) {
        // userTriggered is always false on this path; the session falls back to the current one,
        // and if that is null too, no report is built.
        Report report = createReport(timestamp, type, data, attachments != null ? attachments : new ArrayList(),
                attributes != null ? attributes : new LinkedHashMap(), userDefinedAttrs != null ? userDefinedAttrs : new LinkedHashMap(),
                false, sessionId != null ? sessionId : sessions.getCurrentSessionId(), isSampled);
        // With no session there is no report, so the event is dropped without an error.
        if (report == null) return;
        // The default is the calling thread's name, so events tracked from a worker thread carry
        // that worker's name.
        attachThreads(report, threadName != null ? threadName : Thread.currentThread().getName());
        transmitter.send(report);
    }

    /** A report belongs to a session; without one none is built. */
    public Report createReport(long timestamp, Enum type, Object data, List attachments, Map attributes, Map userDefinedAttrs, boolean userTriggered, String sessionId, boolean isSampled) {
        if (sessionId == null) return null;
        // Each report's id is a new random UUID.
        return new Report(UUID.randomUUID().toString(), sessionId, timestamp, type, data, attributes, userDefinedAttrs, attachments, isSampled);
    }

    public void attachThreads(Report report, String threadName) {
        // put replaces any thread_name entry the caller already supplied.
        report.attributes.put("thread_name", AttributeValue.of(threadName));
    }

    /**
     * Static helper that track does not call; a null networkType or appVersion is written as JSON
     * null through toJson's AttributeValue unwrapping.
     */
    public static void attachSession(Report report, String networkType, String appVersion) {
        report.attributes.put("network_type", AttributeValue.of(networkType));
        report.attributes.put("app_version", AttributeValue.of(appVersion));
    }

    /** Appends the report; when the file cannot be written the event is lost, the app goes on. */
    public synchronized void write(Report report) {
        String line;
        try {
            line = new JSONObject().put("id", report.id).put("session_id", report.sessionId).put("timestamp", report.timestamp)
                    .put("type", toJson(report.type)).put("data", toJson(report.data)).put("attributes", toJson(report.attributes))
                    .put("user_defined_attributes", toJson(report.userDefinedAttrs)).put("attachments", toJson(report.attachments))
                    .put("sampled", report.isSampled).toString();
        } catch (Exception e) {
            // Serialisation failures, such as a NaN or infinite double rejected by org.json or a
            // reflection error, are rethrown rather than swallowed like the I/O errors below.
            throw new IllegalArgumentException("Event data cannot be written as JSON: " + report.type, e);
        }
        // The directory is created on every write; the result is ignored, and a failure shows up
        // as the IOException below.
        file.getParentFile().mkdirs();
        // The true flag opens the file in append mode; try-with-resources closes the stream even
        // when write throws.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
    }

    // Maps, lists and the public fields of data objects become JSON; enums their lower-case name.
    static Object toJson(Object value) throws Exception {
        // Null becomes JSONObject.NULL, so the key stays present with a null value.
        if (value == null) return JSONObject.NULL;
        if (value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (value instanceof Enum) return ((Enum) value).name().toLowerCase(Locale.ROOT);
        // AttributeValue is unwrapped before the other checks, so StringAttribute and other
        // subtypes are written as their bare value.
        if (value instanceof AttributeValue) return toJson(((AttributeValue) value).value);
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            // Keys go through String.valueOf, so a null key is written as the text "null".
            for (Object entry : ((Map) value).entrySet()) json.put(String.valueOf(((Map.Entry) entry).getKey()), toJson(((Map.Entry) entry).getValue()));
            return json;
        }
        // Lists, sets and any other Iterable become arrays in iteration order.
        if (value instanceof Iterable) {
            JSONArray json = new JSONArray();
            for (Object item : (Iterable) value) json.put(toJson(item));
            return json;
        }
        // Every other object is written by reflection: getFields returns only public fields,
        // inherited ones included, and static ones are skipped, so private state never appears.
        JSONObject json = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) json.put(field.getName(), toJson(field.get(value)));
        }
        return json;
    }
}
