/*
 * Only two outcomes: Unset is ordinal 0 and Ok is ordinal 1.
 */
package tracing;

/**
 * How a span ended.
 */
public enum SpanStatus {
    Unset,
    Ok
}
