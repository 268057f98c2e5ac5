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
    static N2.r_2 record(int logged, O2.d_2 config) {
        com.google.android.gms.common.internal.a_2 client = new com.google.android.gms.common.internal.a_2(9);
        client.v = new O2.K_2(config);
        N2.r_2 record = new N2.r_2(client);
        record.r = logged;
        return record;
    }

    static O2.d_2 match(O2.d_2 config, int logged, int requestId) {
        N2.r_2 record = record(logged, config);
        return DeliveryTask.findMatchingConfig(record, (com.google.android.gms.common.internal.a_2) record.h, requestId);
    }

    @Test
    public void allowListWinsThenDenyListThenStrictLimit() {
        O2.d_2 allow = new O2.d_2(true, false, new int[] {5}, 3, new int[] {5});
        assertSame(allow, match(allow, 0, 5));
        assertNull(match(allow, 0, 6));
        O2.d_2 deny = new O2.d_2(true, false, null, 3, new int[] {5});
        assertNull(match(deny, 0, 5));
        assertSame(deny, match(deny, 2, 6));
        assertNull(match(deny, 3, 6));
        assertNull(match(new O2.d_2(false, false, null, 3, null), 0, 6));
    }

    @Test
    public void failedCallIsReportedAsMessage18() {
        ArrayList<Message> sent = new ArrayList<>();
        N2.e_2 manager = new N2.e_2(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(Message.obtain(msg));
            }
        });
        N2.b_2 key = new N2.b_2();
        manager.j.put(key, record(0, new O2.d_2(true, false, null, 3, null)));
        s3.i_2 source = new s3.i_2();
        source.a(new M2.h_2(new Status(7, new L2.a_2(2))));
        new DeliveryTask(manager, 5, key, 0L, 0L).d(source.a);
        shadowOf(Looper.getMainLooper()).idle();
        O2.i_2 call = ((N2.y_2) sent.get(0).obj).a;
        assertEquals(18, sent.get(0).what);
        assertEquals(7, call.resultStatusCode);
        assertEquals(2, call.connectionResultStatusCode);
        assertEquals(-1, call.latencyMillis);
    }
}
