/*
 * Immutable record of one HTTP call. It holds the request's url, method and headers, the call's
 * timing, its status or failure, and the client that made it.
 */
package app.cache.recorder;

import java.util.Map;

/** One finished HTTP call as recorded. */
public final class CallRecord {
    public final String url;
    public final String method;
    /**
     * Integer rather than int, so null can stand for a call with no status code.
     */
    public final Integer statusCode;
    public final long startTime;
    public final long endTime;
    public final String failureReason;
    public final String failureDescription;
    /**
     * The header maps are stored as passed, not copied here, so later changes to a passed map show
     * through in this record.
     */
    public final Map requestHeaders;
    public final Map responseHeaders;
    public final String client;

    public CallRecord(String url, String method, Integer statusCode, long startTime, long endTime, String failureReason, String failureDescription, Map requestHeaders, Map responseHeaders, String client) {
        this.url = url;
        this.method = method;
        this.statusCode = statusCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.failureReason = failureReason;
        this.failureDescription = failureDescription;
        this.requestHeaders = requestHeaders;
        this.responseHeaders = responseHeaders;
        this.client = client;
    }
}
