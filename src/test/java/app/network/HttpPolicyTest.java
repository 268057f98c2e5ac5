/*
 * Tests `HttpPolicy`: numbers copied from `Config` and header checks against a local block list
 * plus the list from `HttpPatternState` once it is set. It also covers the glob-to-regex
 * conversion used for URL patterns.
 */
package app.network;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpPolicyTest {
    @Test
    public void configIsCopiedAndHeadersAreCheckedAgainstBothLists() {
        Config config = new Config(20, false);
        HttpPolicy policy = new HttpPolicy(config);
        // Disk limit is copied as is; the attempt limit comes from the config's flush size.
        assertEquals(20, policy.maxDiskUsageInMb);
        assertEquals(config.flushSize, policy.attemptLimit);
        // The local list, whatever the case.
        assertFalse(policy.isHeaderAllowed("cookie"));
        assertTrue(policy.isHeaderAllowed("Content-Type"));
        // The pattern state's list, once it has arrived.
        policy.patternState = new HttpPatternState(Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Arrays.asList("X-Trace"));
        assertFalse(policy.isHeaderAllowed("x-trace"));
        assertTrue(policy.isHeaderAllowed("X-Trace-Id"));
    }

    @Test
    public void globsMatchWholeNamesWithLiteralText() {
        // `*` matches any run of characters, including "/"; other characters, such as "." and "+",
        // match only themselves, and the whole string must match, so "api" does not match "xapi".
        assertTrue(HttpPolicy.access$toGlobRegex("api*").matches("api/v1"));
        assertFalse(HttpPolicy.access$toGlobRegex("api").matches("xapi"));
        assertTrue(HttpPolicy.access$toGlobRegex("*.example.com").matches("cdn.example.com"));
        assertFalse(HttpPolicy.access$toGlobRegex("*.example.com").matches("cdnXexampleXcom"));
        assertTrue(HttpPolicy.access$toGlobRegex("a+b").matches("a+b"));
        assertFalse(HttpPolicy.access$toGlobRegex("a+b").matches("aab"));
        // Globs ignore case.
        assertTrue(HttpPolicy.access$toGlobRegex("*/health").matches("/HEALTH"));
    }
}
