/*
 * Covers two kind-0 `MultiplexHandler` roles: reading a key event reply into a boolean, and
 * committing IME content into an edit text. Content goes through `content`, whose permission
 * request can be made to throw. The test then checks what reached the view's receive-content
 * listener and what was reported back.
 */
package app.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The key event channel's reply and the IME's content commit into an edit text (f). */
@RunWith(RobolectricTestRunner.class)
public class KeyReplyAndContentTest {
    @Test
    public void keyReplyReadsHandled() throws Exception {
        List<Boolean> answers = new ArrayList<>();
        // The inner handler wraps the callback and the outer one is the reply handler; each reply
        // yields exactly one answer.
        MultiplexHandler reply = new MultiplexHandler(new MultiplexHandler((O2.EventResponseHandler) answers::add, 0), 0);
        // Only a reply whose "handled" is true answers true; a null reply or one without "handled"
        // answers false.
        reply.reply(new JSONObject("{\"handled\":true}"));
        reply.reply(null);
        reply.reply(new JSONObject("{\"type\":\"keyup\"}"));
        assertEquals(List.of(true, false, false), answers);
    }

    /** The IME's content: an image URI; requesting the read permission fails when refuse is set. */
    static a4.InputContentInfoCompat content(List<String> seen, boolean refuse) {
        Uri uri = Uri.parse("content://com.example.ime/image.png");
        return new a4.InputContentInfoCompat(new L.InputContentInfoCompatImpl() {
            // Every request is recorded, so the test can show that the permission is asked for
            // even when it is then refused.
            public void requestPermission() {
                seen.add("permission");
                if (refuse) throw new SecurityException("no grant");
            }
            public Object getInputContentInfo() { return uri; }
            public ClipDescription getDescription() { return new ClipDescription("image", new String[]{"image/png"}); }
            public Uri getContentUri() { return uri; }
            public Uri getLinkUri() { return Uri.parse("https://example.com/image"); }
        });
    }

    @Test
    public void contentCommitAcceptedOrRefused() {
        o.AppCompatEditText view = new o.AppCompatEditText(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        List<ContentInfo> received = new ArrayList<>();
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        MultiplexHandler handler = new MultiplexHandler(view, 0);
        Bundle opts = new Bundle();
        // An accepted commit returns true and hands the listener one payload, marked as coming
        // from the input method, with the link URI and the compat content info in its extras; the
        // caller's options bundle stays empty.
        assertTrue(handler.f(content(seen, false), 1, opts));
        ContentInfo info = received.get(0);
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, info.getSource());
        assertEquals("https://example.com/image", info.getLinkUri().toString());
        assertTrue(info.getExtras().containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertTrue(opts.isEmpty());
        // When the permission request throws, the commit returns false and nothing more reaches
        // the listener, so `received` still holds one entry.
        assertFalse(handler.f(content(seen, true), 1, null));
        assertEquals(List.of("permission", "permission"), seen);
        assertEquals(1, received.size());
    }
}
