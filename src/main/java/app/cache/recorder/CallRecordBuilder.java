/*
 * Mutable fields filled in step by step while a call is in flight. Every field starts as null or 0
 * until it is set.
 */
package app.cache.recorder;

/** What is known of a call in flight. */
public final class CallRecordBuilder {
    public String url;
    public String method;
    public Integer code;
    public long startTime;
    public long endTime;
    public String errorType;
    public String errorMessage;
    public Object requestHeaders;
    public Object responseHeaders;
    public String client;
}
