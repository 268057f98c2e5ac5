// Stands for androidx.work's ExistingWorkPolicy.
package androidx.work;

public enum ExistingWorkPolicy {
    /**
     * androidx.work also defines REPLACE, APPEND and APPEND_OR_REPLACE.
     */
    KEEP
}
