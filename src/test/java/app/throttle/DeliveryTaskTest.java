/*
 * Checks DeliveryTask's telemetry handling against a connection record. findMatchingConfig returns
 * a client's telemetry configuration only when the method id passes the allow and deny lists and
 * the logged-call count is below the limit. A failed call is posted to the manager's handler as
 * message 18, carrying its status codes.
 */
package app.throttle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeliveryTaskTest {
    /**
     * Wraps a client whose connection info carries config in a record that has already logged the
     * given number of invocations.
     */
    static N2.ConnectionRecord record(int logged, O2.ConnectionTelemetryConfiguration config) {
        com.google.android.gms.common.internal.BaseGmsClient client = new com.google.android.gms.common.internal.BaseGmsClient(9);
        client.connectionInfo = new O2.ConnectionInfo(config);
        N2.ConnectionRecord record = new N2.ConnectionRecord(client);
        record.invocationsLogged = logged;
        return record;
    }

    static O2.ConnectionTelemetryConfiguration match(O2.ConnectionTelemetryConfiguration config, int logged, int requestId) {
        N2.ConnectionRecord record = record(logged, config);
        return DeliveryTask.findMatchingConfig(record, (com.google.android.gms.common.internal.BaseGmsClient) record.client, requestId);
    }

    @Test
    public void allowListWinsThenDenyListThenStrictLimit() {
        // Trace: with allow list {5}, method 5 matches even though the deny list also holds 5, and
        // method 6 does not. Without an allow list, deny list {5} blocks 5, and method 6 matches
        // with 2 calls logged but not with 3, the limit. A config whose first flag is false never
        // matches.
        O2.ConnectionTelemetryConfiguration allow = new O2.ConnectionTelemetryConfiguration(true, false, new int[] {5}, 3, new int[] {5});
        assertSame(allow, match(allow, 0, 5));
        assertNull(match(allow, 0, 6));
        O2.ConnectionTelemetryConfiguration deny = new O2.ConnectionTelemetryConfiguration(true, false, null, 3, new int[] {5});
        assertNull(match(deny, 0, 5));
        assertSame(deny, match(deny, 2, 6));
        assertNull(match(deny, 3, 6));
        assertNull(match(new O2.ConnectionTelemetryConfiguration(false, false, null, 3, null), 0, 6));
    }

    @Test
    public void failedCallIsReportedAsMessage18() {
        ArrayList<Message> sent = new ArrayList<>();
        // Each message is copied because the original is recycled once dispatch returns.
        N2.GoogleApiManager manager = new N2.GoogleApiManager(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(Message.obtain(msg));
            }
        });
        N2.ApiKey key = new N2.ApiKey();
        manager.connections.put(key, record(0, new O2.ConnectionTelemetryConfiguration(true, false, null, 3, null)));
        s3.i_2 source = new s3.i_2();
        // The failure carries status code 7 and connection result code 2, and both appear in the
        // reported invocation.
        source.a(new M2.ApiException(new Status(7, new L2.ConnectionResult(2))));
        new DeliveryTask(manager, 5, key, 0L, 0L).d(source.a);
        shadowOf(Looper.getMainLooper()).idle();
        O2.MethodInvocation call = ((N2.MethodInvocationReport) sent.get(0).obj).invocation;
        assertEquals(18, sent.get(0).what);
        assertEquals(7, call.resultStatusCode);
        assertEquals(2, call.connectionResultStatusCode);
        // With both times passed as 0, latency is reported as -1.
        assertEquals(-1, call.latencyMillis);
    }
}
