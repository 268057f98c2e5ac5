/*
 * Wraps a failure as a result value holding an optional exception, with equality, hashing and the
 * text form based on that exception alone.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class Error extends com.bumptech.glide.c_2 {
    public final Exception exception;

    /**
     * Builds an error with no exception attached.
     */
    public Error() {
        this(null);
    }

    public Error(Exception exc) {
        this.exception = exc;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, ((Error) obj).exception)) {
            return false;
        }
        return true;
    }

    /**
     * A missing exception hashes to 0, which agrees with equals treating two null exceptions as
     * equal.
     */
    public final int hashCode() {
        Exception exc = this.exception;
        if (exc == null) {
            return 0;
        }
        return exc.hashCode();
    }

    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
