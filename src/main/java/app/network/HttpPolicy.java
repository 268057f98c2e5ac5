/*
 * Holds a copy of a Config's settings and decides which HTTP headers may be recorded.
 * isHeaderAllowed checks the fixed blocked list taken from Config.redactedHeaders first, then the
 * blocked list of the current HttpPatternState. That state starts empty and sits in a volatile
 * field, so other threads see a replacement. The static helper turns wildcard patterns into
 * case-insensitive anchored regexes, quoting each literal segment through LiteralQuoter.
 */
package app.network;

import collections.EmptyLists;
import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import A0.ConcatOutlines;

import kotlin.text.Regex;
import kotlin.text.RegexOption;
import text.StringsKt;
import text.TextKt;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class HttpPolicy {
    public final int batchSize;
    public final List<String> blockedHeaders;
    public final long cacheTtlMs;
    public final int queueCapacity;
    public final int bufferSize;
    public final int pageSize;
    public final int attemptLimit;
    public final int flushSize;
    public final String highlightColor;
    public final long idleTimeoutMs;
    public final String namePattern;
    public volatile ConfigState state = new ConfigState(0);
    /**
     * Replaced as a whole rather than mutated; readers take one reference and work on that
     * snapshot.
     */
    public volatile HttpPatternState patternState;
    public final long connectTimeoutMs;
    public final long readTimeoutMs;
    public final Object lock = new Object();
    public final int eventLimit;
    public final int minLevel;
    public final int maxLevel;
    public final boolean autoStart;
    public final int maxDiskUsageInMb;
    public final int retryLimit;
    public final long retryDelayMs;
    public final float sampleRate;

    public HttpPolicy(Config config) {
        // Starting with empty lists means nothing beyond the configured redacted headers is
        // blocked until a new pattern state is assigned.
        List emptyList = EmptyLists.INSTANCE;
        this.patternState = new HttpPatternState(emptyList, emptyList, emptyList, emptyList);
        this.highlightColor = config.highlightColor;
        this.batchSize = config.batchSize;
        this.connectTimeoutMs = config.connectTimeoutMs;
        this.readTimeoutMs = config.readTimeoutMs;
        this.blockedHeaders = config.redactedHeaders;
        this.cacheTtlMs = config.cacheTtlMs;
        this.queueCapacity = config.bufferSize;
        this.bufferSize = config.pageSize;
        this.pageSize = config.attemptLimit;
        this.attemptLimit = config.flushSize;
        this.flushSize = config.eventLimit;
        this.namePattern = config.namePattern;
        this.eventLimit = config.queueCapacity;
        this.retryLimit = config.retryLimit;
        this.retryDelayMs = config.retryDelayMs;
        this.idleTimeoutMs = config.idleTimeoutMs;
        this.sampleRate = config.sampleRate;
        this.minLevel = config.minLevel;
        this.maxLevel = config.maxLevel;
        this.autoStart = config.autoStart;
        this.maxDiskUsageInMb = config.maxDiskUsageInMb;
    }

    // Turns a pattern with '*' wildcards into an anchored regex; all other text is matched literally.
    public static final Regex access$toGlobRegex(String str) {
        List parts;
        String string;
        // Example: "*.example.com" splits into an empty segment and ".example.com". Each segment
        // is quoted so the dot is literal, and the segments are joined with ".*", giving a regex
        // that matches any text ending in .example.com.
        if (TextKt.contains(str, "*")) {
            parts = TextKt.split(str, new String[]{"*"});
            string = ListUtils.joinToString(parts, ".*", null, null, LiteralQuoter.INSTANCE, 30);
        } else {
            // Without a wildcard the whole string is quoted, so only an exact, case-insensitive
            // match succeeds.
            Intrinsics.checkNotNullParameter(str, "literal");
            String quote = Pattern.quote(str);
            Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
            string = quote;
        }
        // Anchoring both ends makes the regex match the whole input rather than any substring;
        // IGNORE_CASE lets "API" match a pattern written as "api".
        String regex = ConcatOutlines.concat("^", string, "$");
        return new Regex(regex, RegexOption.IGNORE_CASE);
    }

    // A header is allowed unless the local configuration or the current pattern state blocks it.
    public final boolean isHeaderAllowed(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The volatile field is read once, so the check works on a single consistent state even if
        // the field is replaced concurrently.
        HttpPatternState patternState = this.patternState;
        List<String> list = this.blockedHeaders;
        configHeaders:
        {
            // An empty list skips straight to the pattern-state check; a case-insensitive hit
            // returns false at once.
            if (!list.isEmpty()) {
                Iterator<String> it = list.iterator();
                do {
                    if (!it.hasNext()) {
                        break configHeaders;
                    }
                } while (!StringsKt.equalsIgnoreCase(it.next(), key));
                return false;
            }
        }
        List<String> list2 = patternState.blockedHeaders;
        // Reaching here means the key is not in the configured list, so the result rests on this
        // second list alone: an empty list or no match yields true.
        if (list2.isEmpty()) {
            return true;
        }
        Iterator<String> it2 = list2.iterator();
        do {
            if (!it2.hasNext()) {
                return true;
            }
        } while (!StringsKt.equalsIgnoreCase(it2.next(), key));
        return false;
    }
}
