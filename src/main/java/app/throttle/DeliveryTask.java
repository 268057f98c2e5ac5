package app.throttle;

import N2.b_2;
import N2.e_2;
import N2.r_2;
import N2.y_2;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import s3.c_2;

/**
 * Runs when the watched task completes. It builds one result record and posts it to the owner's
 * handler as message 18. Every early return below drops the report entirely.
 */
public final class DeliveryTask implements c_2 {
    public final e_2 owner;
    public final int requestId;
    public final b_2 key;
    public final long timeoutMillis;
    public final long elapsedRealtimeBase;

    public DeliveryTask(e_2 owner, int requestId, b_2 key, long timeoutMillis, long elapsedRealtimeBase) {
        this.owner = owner;
        this.requestId = requestId;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.elapsedRealtimeBase = elapsedRealtimeBase;
    }

    /**
     * The allow list wins when present, and the deny list is read only when there is no allow
     * list. The config must also be enabled, and record.r must be strictly below config.q.
     */
    public static O2.d_2 findMatchingConfig(r_2 record, com.google.android.gms.common.internal.a_2 request, int requestId) {
        O2.K_2 configs = request.v;
        O2.d_2 config = configs == null ? null : configs.p;
        if (config == null || !config.n) return null;

        int[] allowed = config.p;
        if (allowed != null) {
            boolean found = false;
            for (int id : allowed) {
                if (id == requestId) { found = true; break; }
            }
            if (!found) return null;
        } else {
            int[] denied = config.r;
            if (denied != null) {
                for (int id : denied) {
                    if (id == requestId) return null;
                }
            }
        }

        // Strict comparison: with r = 3 and q = 3 the result is null.
        return record.r < config.q ? config : null;
    }

    @Override
    public final void d(s3.h_2 task) {
        e_2 mgr = this.owner;
        if (!mgr.e()) return;

        O2.k_2 state = O2.j_2.a().a;
        if (state != null && !state.n) return;

        b_2 key = this.key;
        r_2 record = (r_2) mgr.j.get(key);
        if (record == null) return;

        M2.f_2 client = record.h;
        if (!(client instanceof com.google.android.gms.common.internal.a_2)) return;

        com.google.android.gms.common.internal.a_2 request = (com.google.android.gms.common.internal.a_2) client;
        long timeoutMillis = this.timeoutMillis;
        boolean hasRetryWindow = timeoutMillis > 0L;
        int maxAttempts = request.p;
        int version;
        int configValue;
        int productType;
        int status;
        int maxRetryDelay;

        if (state != null) {
            hasRetryWindow &= state.o;
            configValue = state.p;
            maxRetryDelay = state.q;
            version = state.m;

            if (request.v != null && !request.n()) {
                O2.d_2 cfg = findMatchingConfig(record, request, this.requestId);
                // A request with configs but no matching entry is not reported at all.
                if (cfg == null) return;
                hasRetryWindow = cfg.o && timeoutMillis > 0L;
                maxRetryDelay = cfg.q;
            }
        } else {
            // Fallback values used when there is no global state.
            configValue = 5000;
            maxRetryDelay = 100;
            version = 0;
        }

        // Branch order matters. k() is checked before i(), and an exception is read only when both
        // are false.
        if (task.k()) {
            status = 0; productType = 0;
        } else if (task.i()) {
            status = 100; productType = -1;
        } else {
            Exception exception = task.f();
            // Only M2.h_2 failures carry a real status and connection code. Any other exception
            // reports 101.
            if (exception instanceof M2.h_2) {
                Status st = ((M2.h_2) exception).m;
                status = st.m;
                L2.a_2 conn = st.p;
                productType = conn != null ? conn.n : -1;
            } else {
                status = 101; productType = -1;
            }
        }

        long timestampMillis = 0L;
        int elapsedMillis = -1;
        // Timing is captured only inside a retry window. Otherwise the result carries timeout 0,
        // timestamp 0 and elapsed -1.
        if (hasRetryWindow) {
            timestampMillis = System.currentTimeMillis();
            // The int cast wraps once more than 2,147,483,647 ms (about 24.8 days) have passed
            // since the base.
            elapsedMillis = (int) (SystemClock.elapsedRealtime() - this.elapsedRealtimeBase);
        } else {
            timeoutMillis = 0L;
        }

        O2.i_2 result = new O2.i_2(this.requestId, status, productType,
                timeoutMillis, timestampMillis, null, null, maxAttempts, elapsedMillis);

        y_2 message = new y_2(result, version, configValue, maxRetryDelay);
        Handler handler = mgr.m;
        handler.sendMessage(handler.obtainMessage(18, message));
    }
}
