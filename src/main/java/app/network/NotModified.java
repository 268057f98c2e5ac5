/*
 * Result value carrying only a cache-control duration in milliseconds, with equality, hashing and
 * the text form based on that single number.
 */
package app.network;

public final class NotModified extends com.bumptech.glide.c_2 {
    public final long cacheControlMs;

    public NotModified(long cacheControlMs) {
        this.cacheControlMs = cacheControlMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotModified)) {
            return false;
        }
        if (this.cacheControlMs != ((NotModified) obj).cacheControlMs) {
            return false;
        }
        return true;
    }

    /**
     * Long.hashCode folds the high and low 32 bits together, so equal durations always produce the
     * same hash.
     */
    public final int hashCode() {
        return Long.hashCode(this.cacheControlMs);
    }

    public final String toString() {
        return "NotModified(cacheControlMs=" + this.cacheControlMs + ")";
    }
}
