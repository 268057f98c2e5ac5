/*
 * Runs when an API call's task completes and turns its outcome into a method-invocation telemetry
 * record. It checks, in order, that telemetry is enabled in the manager and in the root
 * configuration, that a connection record exists for the key and wraps a BaseGmsClient, and, when
 * the client has connection info and is not connecting, that findMatchingConfig accepts this
 * request id. It then derives a status code, a connection result code and optional timing, and
 * posts the record with its batching settings to the manager's handler as message 18.
 */
package app.throttle;

import N2.ApiKey;
import N2.GoogleApiManager;
import N2.ConnectionRecord;
import N2.MethodInvocationReport;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import s3.c_2;

public final class DeliveryTask implements c_2 {
    public final GoogleApiManager owner;
    public final int requestId;
    public final ApiKey key;
    /**
     * Wall-clock start time of the call; a value of zero or below turns timing off.
     */
    public final long startTimeMillis;
    /**
     * elapsedRealtime reading taken at the call's start; it is subtracted at completion to give
     * the latency.
     */
    public final long elapsedRealtimeBase;

    public DeliveryTask(GoogleApiManager owner, int requestId, ApiKey key, long startTimeMillis, long elapsedRealtimeBase) {
        this.owner = owner;
        this.requestId = requestId;
        this.key = key;
        this.startTimeMillis = startTimeMillis;
        this.elapsedRealtimeBase = elapsedRealtimeBase;
    }

    /**
     * The allow list wins when present, and the deny list is read only when there is no allow
     * list. The config must also be enabled, and the record's logged invocations below its limit.
     */
    public static O2.ConnectionTelemetryConfiguration findMatchingConfig(ConnectionRecord record, com.google.android.gms.common.internal.BaseGmsClient request, int requestId) {
        O2.ConnectionInfo configs = request.connectionInfo;
        O2.ConnectionTelemetryConfiguration config = configs == null ? null : configs.telemetryConfiguration;
        // Returns null when the client has no connection info or telemetry config, or when method
        // telemetry is turned off there.
        if (config == null || !config.methodInvocationTelemetryEnabled) return null;

        int[] allowed = config.methodKeyAllowlist;
        // Example: with allow list {4,7}, request id 7 goes on to the limit check, while request
        // id 5 returns null without the deny list being read.
        if (allowed != null) {
            boolean found = false;
            for (int id : allowed) {
                if (id == requestId) { found = true; break; }
            }
            if (!found) return null;
        } else {
            int[] denied = config.methodKeyDisallowlist;
            if (denied != null) {
                for (int id : denied) {
                    if (id == requestId) return null;
                }
            }
        }

        // Strict comparison: with 3 invocations logged and a limit of 3 the result is null.
        return record.invocationsLogged < config.maxMethodInvocationsLogged ? config : null;
    }

    @Override
    public final void d(s3.h_2 task) {
        GoogleApiManager mgr = this.owner;
        // Each early return drops the report silently, and nothing is sent.
        if (!mgr.isTelemetryEnabled()) return;

        O2.RootTelemetryConfiguration state = O2.RootTelemetryConfigManager.getInstance().config;
        // A missing root config does not block the report; only a root config that explicitly
        // disables method telemetry does.
        if (state != null && !state.methodInvocationTelemetryEnabled) return;

        ApiKey key = this.key;
        ConnectionRecord record = (ConnectionRecord) mgr.connections.get(key);
        if (record == null) return;

        M2.ApiClient client = record.client;
        if (!(client instanceof com.google.android.gms.common.internal.BaseGmsClient)) return;

        com.google.android.gms.common.internal.BaseGmsClient request = (com.google.android.gms.common.internal.BaseGmsClient) client;
        long startTimeMillis = this.startTimeMillis;
        boolean timingEnabled = startTimeMillis > 0L;
        int serviceId = request.serviceId;
        int version;
        int batchPeriodMillis;
        int connectionResultCode;
        int status;
        int maxBatchSize;

        // With a root config, its batch period, batch size and version are used. A matching
        // connection config then overrides the batch size with its own logged-invocation limit,
        // and its timing flag replaces the root's flag instead of combining with it.
        if (state != null) {
            timingEnabled &= state.methodTimingTelemetryEnabled;
            batchPeriodMillis = state.batchPeriodMillis;
            maxBatchSize = state.maxMethodInvocationsInBatch;
            version = state.version;

            if (request.connectionInfo != null && !request.isConnecting()) {
                O2.ConnectionTelemetryConfiguration cfg = findMatchingConfig(record, request, this.requestId);
                if (cfg == null) return;
                timingEnabled = cfg.methodTimingTelemetryEnabled && startTimeMillis > 0L;
                maxBatchSize = cfg.maxMethodInvocationsLogged;
            }
        } else {
            // Defaults used when there is no root config: a 5000 ms batch period, 100 invocations
            // per batch and version 0.
            batchPeriodMillis = 5000;
            maxBatchSize = 100;
            version = 0;
        }

        // Status 0 with connection code 0 when task.k() holds, and status 100 with code -1 when
        // task.i() holds. Otherwise the status is taken from the failure.
        if (task.k()) {
            status = 0; connectionResultCode = 0;
        } else if (task.i()) {
            status = 100; connectionResultCode = -1;
        } else {
            Exception exception = task.f();
            // Only M2.ApiException failures carry a real status and connection code. Any other exception
            // reports 101.
            if (exception instanceof M2.ApiException) {
                Status st = ((M2.ApiException) exception).status;
                status = st.statusCode;
                L2.ConnectionResult conn = st.connectionResult;
                connectionResultCode = conn != null ? conn.errorCode : -1;
            } else {
                status = 101; connectionResultCode = -1;
            }
        }

        long endTimeMillis = 0L;
        int latencyMillis = -1;
        // Timing is captured only when it is enabled. Otherwise the result carries start time 0,
        // end time 0 and latency -1.
        if (timingEnabled) {
            endTimeMillis = System.currentTimeMillis();
            // Latency uses elapsedRealtime rather than the wall clock and is cast to int, e.g. a
            // base of 10000 and a current reading of 10350 give 350 ms.
            latencyMillis = (int) (SystemClock.elapsedRealtime() - this.elapsedRealtimeBase);
        } else {
            startTimeMillis = 0L;
        }

        O2.MethodInvocation result = new O2.MethodInvocation(this.requestId, status, connectionResultCode,
                startTimeMillis, endTimeMillis, null, null, serviceId, latencyMillis);

        MethodInvocationReport message = new MethodInvocationReport(result, version, batchPeriodMillis, maxBatchSize);
        Handler handler = mgr.handler;
        // Message code 18 carries the report to the manager's handler, which processes it on that
        // handler's thread.
        handler.sendMessage(handler.obtainMessage(18, message));
    }
}
