// Stands for the monitoring SDK's memory usage event (values in kilobytes, interval in milliseconds).
package memory;

public class MemorySnapshot {
    public final long maxMemory;
    public final long totalMemory;
    public final long freeMemory;
    public final int totalPss;
    public final Long rss;
    public final long nativeHeapSize;
    public final long nativeHeapFree;
    public final long interval;
    public final Long rssAnon;
    public final Long swap;
    public final String processState;

    public MemorySnapshot(long maxMemory, long totalMemory, long freeMemory, int totalPss, Long rss, long nativeHeapSize, long nativeHeapFree, long interval, Long rssAnon, Long swap, String processState) {
        this.maxMemory = maxMemory;
        this.totalMemory = totalMemory;
        this.freeMemory = freeMemory;
        this.totalPss = totalPss;
        this.rss = rss;
        this.nativeHeapSize = nativeHeapSize;
        this.nativeHeapFree = nativeHeapFree;
        this.interval = interval;
        this.rssAnon = rssAnon;
        this.swap = swap;
        this.processState = processState;
    }
}
