/*
 * Builds one record per HTTP call from network callbacks and passes it to the event log when the
 * call ends. onRequestStart creates a CallRecordBuilder in a lazily created pending map, keyed by
 * the call's identity hash, unless recording is off or the URL matches an ignore pattern. The
 * header callbacks and onResponseHeadersRead then fill in headers and the status code for that
 * key. onResponseHeadersEnd or onCallFailed stamps the end time and calls finishCall, which emits
 * the record and drops the entry. The ignore patterns, capture patterns and allowed headers all
 * come from the HttpPolicy.
 */
package app.cache.recorder;

import android.os.SystemClock;

import collect.Joining;
import collect.MapCapacity;
import collect.SizeHints;

import events.EventSink;
import events.EventType;

import kotlin.text.Regex;

import http.RequestData;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import logging.EventLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import net.Call;
import net.Headers;
import net.Response;
import net.Url;

import time.Clock;

/** Records HTTP call metadata and hands each finished call to the event sink. */
public final class CallRecorder extends CallListener {
  /**
   * Destination passed to EventLog.record for each finished call.
   */
  public final EventSink cache;
  public final Clock clock;
  public final app.network.HttpPolicy urlFilters;
  /**
   * Starts false, so nothing is recorded until enable is called.
   */
  public final AtomicBoolean enabled;
  /**
   * Holds a Lazy whose value is the map of in-flight builders. The map is created on the first
   * getCalls call, and mode NONE adds no locking around that creation.
   */
  public final Object pendingCalls =
      LazyKt.lazy(LazyThreadSafetyMode.NONE, PendingCallsInitializer.INSTANCE);

  public CallRecorder(
      app.notification.NotificationReplyHandler logger,
      EventSink cache,
      Clock clock,
      app.network.HttpPolicy urlFilters) {
    super();
    this.cache = cache;
    this.clock = clock;
    this.urlFilters = urlFilters;
    this.enabled = new AtomicBoolean(false);
  }

  /**
   * The key depends only on object identity, not on equals, so every callback for the same Call
   * object reaches the same entry. For example, an identity hash of 305419896 gives "12345678".
   */
  public static String identityKey(Call call) {
    String key = Integer.toHexString(System.identityHashCode(call));
    return key;
  }

  public final Map getCalls() {
    return (Map) ((Lazy) this.pendingCalls).getValue();
  }

  @Override
  public final void enable() {
    this.enabled.compareAndSet(false, true);
  }

  @Override
  public final void disable() {
    // Calls already in the pending map still finish and are recorded after disabling, because
    // finishCall does not check this flag.
    this.enabled.compareAndSet(true, false);
  }

  @Override
  public final void onRequestStart(Call call) {
    if (this.enabled.get()) {
      String key = identityKey(call);

      RequestData request = call.request;
      String url = ((Url) request.url).value;
      // Calls whose URL matches an ignore pattern are not recorded.
      boolean ignored = false;
      for (Object pattern : (Iterable) this.urlFilters.patternState.disableEventPatterns) {
        if (((Regex) pattern).matches(url)) {
          ignored = true;
          break;
        }
      }
      if (!ignored) {
        Map calls = getCalls();
        CallRecordBuilder builder = new CallRecordBuilder();
        builder.url = url;
        // Start and end times use elapsedRealtime, a millisecond clock that does not jump when the
        // wall clock changes. The event timestamp in finishCall comes from the injected Clock
        // instead.
        builder.startTime = SystemClock.elapsedRealtime();
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "GET" becomes
        // "get".
        String lowerInvariant = ((String) request.method).toLowerCase(Locale.ROOT);
        builder.method = lowerInvariant;
        builder.client = "okhttp";
        calls.put(key, builder);
      }
    }
  }

  @Override
  public final void onRequestHeaders(Call call, RequestData request) {
    // This is not gated on the enabled flag. The headers only reach a record if onRequestStart
    // already created a builder under this key.
    String key = identityKey(call);

    String url = ((Url) request.url).value;
    app.network.HttpPolicy urlFilters = this.urlFilters;
    // Request headers are only kept for URLs matching a capture pattern.
    boolean captured = false;
    for (Object pattern : (Iterable) urlFilters.patternState.trackRequestPatterns) {
      if (((Regex) pattern).matches(url)) {
        captured = true;
        break;
      }
    }
    if (captured) {
      Headers headers = (Headers) request.headers;
      // A case-insensitive sorted set merges repeated names such as "Accept" and "accept" into one
      // entry before the allow check.
      TreeSet names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
      int size = headers.size();
      for (int index = 0; index < size; index++) {
        names.add(headers.name(index));
      }
      ArrayList allowed = new ArrayList<>();
      for (Object name : Collections.unmodifiableSet(names)) {
        if (urlFilters.isHeaderAllowed((String) name)) {
          allowed.add(name);
        }
      }
      // Capacity is sized from the count of allowed names and never drops below 16.
      int capacity = MapCapacity.of(SizeHints.sizeOrDefault(allowed, 10));
      LinkedHashMap requestHeaders = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      for (Object name : allowed) {
        // All values of a repeated header are joined into one string per name.
        requestHeaders.put(
            name,
            Joining.join(
                ((Headers) request.headers).values((String) name), null, null, null, null, 63));
      }
      CallRecordBuilder builder = (CallRecordBuilder) getCalls().get(key);
      if (builder != null) {
        builder.requestHeaders = requestHeaders;
      }
    }
  }

  @Override
  public final void onResponseHeadersRead(Call call, Response response) {
    String key = identityKey(call);
    app.network.HttpPolicy urlFilters = this.urlFilters;
    String url = ((Url) call.request.url).value;
    // Response headers are only kept for URLs matching a capture pattern.
    boolean captured = false;
    for (Object pattern : (Iterable) urlFilters.patternState.trackResponsePatterns) {
      if (((Regex) pattern).matches(url)) {
        captured = true;
        break;
      }
    }
    if (captured) {
      Headers headers = response.headers;
      TreeSet names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
      int size = headers.size();
      for (int index = 0; index < size; index++) {
        names.add(headers.name(index));
      }
      ArrayList allowed = new ArrayList<>();
      for (Object name : Collections.unmodifiableSet(names)) {
        if (urlFilters.isHeaderAllowed((String) name)) {
          allowed.add(name);
        }
      }
      int capacity = MapCapacity.of(SizeHints.sizeOrDefault(allowed, 10));
      LinkedHashMap responseHeaders = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      for (Object name : allowed) {
        responseHeaders.put(
            name, Joining.join(response.headers.values((String) name), null, null, null, null, 63));
      }
      CallRecordBuilder builder = (CallRecordBuilder) getCalls().get(key);
      if (builder != null) {
        builder.responseHeaders = responseHeaders;
      }
    }
    // The status code is stored whether or not the headers were captured.
    CallRecordBuilder builder = (CallRecordBuilder) getCalls().get(key);
    if (builder != null) {
      builder.code = response.code;
    }
  }

  @Override
  public final void onResponseHeadersEnd(Call call) {
    String identityKey = identityKey(call);
    CallRecordBuilder builder = (CallRecordBuilder) getCalls().get(identityKey);
    if (builder != null) {
      builder.endTime = SystemClock.elapsedRealtime();
    }
    // finishCall is reached even when no builder exists. It then returns at its map check without
    // emitting anything.
    finishCall(call, builder);
  }

  @Override
  public final void onCallFailed(Call call, IOException ioe) {
    String identityKey = identityKey(call);
    CallRecordBuilder builder = (CallRecordBuilder) getCalls().get(identityKey);
    if (builder != null) {
      // The exception's class name and message go into the record, and the message may be null.
      builder.errorType = ioe.getClass().getName();
      String message = ioe.getMessage();
      builder.errorMessage = message;
      builder.endTime = SystemClock.elapsedRealtime();
    }
    finishCall(call, builder);
  }

  public final void finishCall(Call call, CallRecordBuilder builder) {
    String identityKey = identityKey(call);
    Map calls = getCalls();
    // A missing key means the call was never started while enabled, was ignored, or was already
    // finished, so a second finishing callback emits nothing.
    if (!calls.containsKey(identityKey)) {
      return;
    }
    if (builder != null) {
      CallRecord event =
          new CallRecord(
              builder.url,
              builder.method,
              builder.code,
              builder.startTime,
              builder.endTime,
              builder.errorType,
              builder.errorMessage,
              (Map) builder.requestHeaders,
              (Map) builder.responseHeaders,
              builder.client);
      EventType type = EventType.HTTP;
      long timestamp = this.clock.now();
      EventLog.record(
          this.cache, event, timestamp, type, null, null, null, null, null, false, false, 1016);
    }
    // Removing the entry keeps the pending map from growing with completed calls.
    calls.remove(identityKey);
  }
}
