// Stands for androidx.work's BackoffPolicy.
package androidx.work;

public enum BackoffPolicy {
    /**
     * androidx.work also defines LINEAR.
     */
    EXPONENTIAL
}
