// Stands for androidx.work's NetworkType.
package androidx.work;

public enum NetworkType {
    /**
     * androidx.work also defines NOT_REQUIRED, UNMETERED, NOT_ROAMING, METERED and more.
     */
    CONNECTED
}
