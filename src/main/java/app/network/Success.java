/*
 * Result value for a fetched response: a required body, an optional entity tag and a cache-control
 * duration in milliseconds. Equality compares all three fields, and hashCode and toString use the
 * same fields.
 */
package app.network;

import androidx.fragment.app.HashAndStringOutlines;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends com.bumptech.glide.c_2 {
    public final long cacheControlMs;
    public final String body;
    public final String eTag;

    /**
     * body must be non-null or the parameter check throws; eTag may be null.
     */
    public Success(long cacheControlMs, String body, String eTag) {
        Intrinsics.checkNotNullParameter(body, "body");
        this.body = body;
        this.eTag = eTag;
        this.cacheControlMs = cacheControlMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        if (!Intrinsics.areEqual(this.body, success.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eTag, success.eTag)) {
            return false;
        }
        if (this.cacheControlMs != success.cacheControlMs) {
            return false;
        }
        return true;
    }

    /**
     * Combines fields as (body*31 + eTag)*31 + the hash of cacheControlMs, counting a null eTag as
     * 0, which covers exactly the fields equals compares.
     */
    public final int hashCode() {
        int hash = this.body.hashCode() * 31;
        String str = this.eTag;
        hash = (hash + (str == null ? 0 : str.hashCode())) * 31;
        return Long.hashCode(this.cacheControlMs) + hash;
    }

    public final String toString() {
        String str = this.body;
        String str2 = this.eTag;
        long j = this.cacheControlMs;
        // The helper starts the builder with the label, body and eTag segments; the long is
        // appended separately to finish the text.
        StringBuilder builder = HashAndStringOutlines.builderOf("Success(body=", str, ", eTag=", str2, ", cacheControlMs=");
        builder.append(j);
        builder.append(")");
        return builder.toString();
    }
}
