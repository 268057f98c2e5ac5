/*
 * A plain enum with no fields; callers branch on its three constants.
 */
package app.profiling;

/** What ProfileUploader did with an attachment. */
public enum EnqueueResult {
    ENQUEUED,
    DROP,
    RETRY
}
