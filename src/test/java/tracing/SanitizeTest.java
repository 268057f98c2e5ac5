/*
 * Checks SpanValidator.sanitize against the default HttpPolicy limits, and LogRedactor's masking
 * of log text and exceptions. sanitize returns false for a span that must be dropped; for a kept
 * span it edits, in place, the checkpoint list and attribute map the span was built with, which is
 * why the tests keep references to them and inspect them afterwards. The redaction cases pin exact
 * output strings, so any change to a placeholder shows up here.
 */
package tracing;

import static org.junit.Assert.*;

import app.media.LogRedactor;
import app.network.Config;
import app.network.HttpPolicy;
import app.notification.NotificationReplyHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SanitizeTest {
    // Default limits: 100 checkpoints, 100 attributes, names up to 64, keys up to 256, values up to 256.
    final HttpPolicy limits = new HttpPolicy(new Config());

    /**
     * Passes duration in two positions and fixes every other argument, so only name, duration,
     * checkpoints and attributes vary between cases.
     */
    SpanData span(String name, long duration, List checkpoints, Map attrs) {
        return new SpanData(name, "t", "s", null, "session", 0, duration, duration, SpanStatus.Ok,
                new LinkedHashMap(), attrs, checkpoints, true, true);
    }

    boolean sanitize(SpanData span) {
        return SpanValidator.sanitize(span, NotificationReplyHandler.instance, limits);
    }

    @Test
    public void invalidSpansAreDroppedUntouched() {
        List checkpoints = new ArrayList(Collections.singletonList(new Checkpoint("x".repeat(65), 1)));
        assertFalse(sanitize(span("load", -1, checkpoints, new LinkedHashMap())));
        // A kept span would lose this 65-character checkpoint, so the list still holding one entry
        // shows a rejected span is left untouched.
        assertEquals(1, checkpoints.size());
        assertFalse(sanitize(span("  ", 5, checkpoints, new LinkedHashMap())));
        // 65 characters is one over the name limit of 64; exactly 64 passes below.
        assertFalse(sanitize(span("n".repeat(65), 5, checkpoints, new LinkedHashMap())));
        assertTrue(sanitize(span("n".repeat(64), 5, new ArrayList(), new LinkedHashMap())));
    }

    @Test
    public void checkpointsAndAttributesAreTrimmed() {
        List checkpoints = new ArrayList();
        checkpoints.add(new Checkpoint("c".repeat(65), 0));
        for (int i = 0; i < 102; i++) checkpoints.add(new Checkpoint("c" + i, i));
        Map attrs = new LinkedHashMap();
        attrs.put("bad key", 1);
        attrs.put("long", "v".repeat(257));
        attrs.put("k".repeat(257), 1);
        for (int i = 0; i < 101; i++) attrs.put("a" + i, i);
        assertTrue(sanitize(span("load", 5, checkpoints, attrs)));
        // The long name goes first, then the list is cut to the first 100.
        assertEquals(100, checkpoints.size());
        assertEquals("c0", ((Checkpoint) checkpoints.get(0)).name);
        // Of 104 entries, the key with a space, the 257-character value and the 257-character key
        // go, leaving a0 to a100; cutting those 101 to the first 100 in insertion order loses only
        // a100.
        assertEquals(100, attrs.size());
        assertTrue(attrs.containsKey("a0") && attrs.containsKey("a99") && !attrs.containsKey("a100"));
    }

    @Test
    public void redactMasksUrlsEmailsAddressesAndLongNumbers() {
        assertEquals("GET https://instance/channels/:id/invites/:value failed for email at instance, id :id",
                LogRedactor.redact("GET https://api.example.com/channels/123456/invites/AbC9x failed for bob@mail.com at 10.0.0.12, id 123456789012345678"));
        // Matching ignores case, and the scheme comes out lowercase.
        assertEquals("Mail email at https://instance/v1/users/:id", LogRedactor.redact("Mail John.Doe@Example.COM at HTTPS://API.Example.com/v1/users/42"));
        IOException plain = new IOException("timeout");
        // With nothing to mask, the same instance comes back.
        assertSame(plain, LogRedactor.sanitizeThrowable(plain));
        // A throwable's message is fixed at construction, so the masked cause has to be a new
        // exception; only the host inside the quotes changes.
        Throwable cleaned = LogRedactor.sanitizeThrowable(new RuntimeException("wrap", new IOException("host lookup: 'api.example.com'")));
        assertEquals("host lookup: 'instance'", cleaned.getCause().getMessage());
    }
}
