/*
 * Immutable value built in one constructor call; the boxed Long fields can hold null for a figure
 * that was not read, while the primitive fields always hold a number.
 */
package memory;

/** One memory sample, in kilobytes; interval is the milliseconds since the previous one. */
public final class MemorySnapshot {
    public final long javaMaxHeap;
    public final long javaTotalHeap;
    public final long javaFreeHeap;
    /**
     * The only int size; every other size field is a long.
     */
    public final int totalPss;
    public final Long rss;
    public final long nativeTotalHeap;
    public final long nativeFreeHeap;
    public final long interval;
    public final Long rssAnon;
    public final Long swap;
    public final String processState;

    public MemorySnapshot(long javaMaxHeap, long javaTotalHeap, long javaFreeHeap, int totalPss, Long rss, long nativeTotalHeap, long nativeFreeHeap, long interval, Long rssAnon, Long swap, String processState) {
        this.javaMaxHeap = javaMaxHeap;
        this.javaTotalHeap = javaTotalHeap;
        this.javaFreeHeap = javaFreeHeap;
        this.totalPss = totalPss;
        this.rss = rss;
        this.nativeTotalHeap = nativeTotalHeap;
        this.nativeFreeHeap = nativeFreeHeap;
        // For example, 2000 means the previous snapshot was taken 2 s earlier.
        this.interval = interval;
        this.rssAnon = rssAnon;
        this.swap = swap;
        this.processState = processState;
    }
}
