/*
 * An immutable name and timestamp pair with value equality, where two checkpoints are equal only
 * when both the name and the timestamp match.
 */
package tracing;

import kotlin.jvm.internal.Intrinsics;

public final class Checkpoint {
    public final String name;
    public final long timestamp;

    public Checkpoint(String name, long timestamp) {
        // A null name is rejected here because hashCode dereferences name without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Checkpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((Checkpoint) other).name)) {
            return false;
        }
        return this.timestamp == ((Checkpoint) other).timestamp;
    }

    @Override
    public final int hashCode() {
        // 0x1F is 31, so the hash is name.hashCode()*31 + Long.hashCode(timestamp); for name "a"
        // (97) and timestamp 1 that is 3007 + 1 = 3008.
        int nameHash = this.name.hashCode() * 0x1F;
        return Long.hashCode(this.timestamp) + nameHash;
    }

    @Override
    public final String toString() {
        return "Checkpoint(name=" + this.name + ", timestamp=" + this.timestamp + ")";
    }
}
