/*
 * Two-valued lifecycle flag marking whether a span has ended.
 */
package app.tracing;

public enum SpanState {
    NotEnded,
    Ended
}
