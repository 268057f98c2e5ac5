/*
 * Checks NotificationReplyHandler.convert on two bundles: one carrying a google.messenger string
 * yields a result whose g() is null, while any other bundle comes back as the very same object.
 */
package app.notification;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NotificationReplyHandler.convert: a reply naming a messenger completes with null. */
@RunWith(RobolectricTestRunner.class)
public class RpcReplyTest {
    @Test
    public void aMessengerReplyCompletesWithNullAnyOtherPassesThrough() {
        Bundle messenger = new Bundle();
        messenger.putString("google.messenger", "m");
        assertNull(NotificationReplyHandler.instance.convert(messenger).g());
        Bundle reply = new Bundle();
        assertSame(reply, NotificationReplyHandler.instance.convert(reply).g());
    }
}
