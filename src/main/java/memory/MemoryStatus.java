/*
 * Immutable holder for three /proc figures, kept as boxed Longs.
 */
package memory;

/** Values read from /proc/self/status, in kilobytes; null when not found. */
public final class MemoryStatus {
    public final Long rss;
    public final Long rssAnon;
    public final Long swap;

    public MemoryStatus(Long rss, Long rssAnon, Long swap) {
        this.rss = rss;
        this.rssAnon = rssAnon;
        this.swap = swap;
    }

    /** Only rss; the mask marks rssAnon and swap as left out. */
    public MemoryStatus(int mask, Long rss) {
        this(rss, null, null);
    }
}
