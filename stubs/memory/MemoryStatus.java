// Stands for the monitoring SDK's reading of /proc/self/status (values in kilobytes).
package memory;

public class MemoryStatus {
    public final Long rss;
    public final Long rssAnon;
    public final Long swap;

    public MemoryStatus(Long rss, Long rssAnon, Long swap) {
        this.rss = rss;
        this.rssAnon = rssAnon;
        this.swap = swap;
    }

    /** Kotlin's default-argument form: mask bit 1 keeps rss null, bits 2 and 4 keep rssAnon and swap null. */
    public MemoryStatus(int mask, Long rss) {
        this((mask & 1) != 0 ? null : rss, null, null);
    }
}
