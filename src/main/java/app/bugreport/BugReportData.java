/*
 * Holds the description text of a bug report, with equality and hashing on that text, and a
 * companion that supplies its serializer.
 */
package app.bugreport;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class BugReportData {
    public static final BugReportDataCompanion Companion;
    public final String description;

    public BugReportData(final String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BugReportData(description=" + this.description + ')';
    }

    @Override
    public int hashCode() {
        return this.description.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BugReportData)) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and also accepts nulls on either side.
        if (!Intrinsics.areEqual((Object)this.description, (Object)((BugReportData)o).description)) {
            return false;
        }
        return true;
    }

    /**
     * Used when decoding: bit 0 of n records whether description was read. For example, n = 1
     * keeps the value, while n = 0 (input without a description) goes to
     * throwMissingFieldException with the serializer's descriptor.
     */
    public BugReportData(final int n, final String description) {
        if (1 != (n & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, BugReportDataSerializer.instance.getDescriptor());
            // throwMissingFieldException is expected to throw; if it returns, throw null raises a NullPointerException.
            throw null;
        }
        this.description = description;
    }

    static {
        Companion = new BugReportDataCompanion();
    }
}
