/*
 * Holds a profile's reason and format as a serializable value. ProfileDataSerializer builds it
 * through the mask-checking constructor after decoding, while the two-argument constructor serves
 * direct creation. Equality and hashing use both fields.
 */
package app.profiling;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.HashAndStringOutlines;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.Objects;

@StabilityInferred(parameters = 1)
public final class ProfileData {

    public static final ProfileDataCompanion Companion = new ProfileDataCompanion();

    public final String format;

    public final String reason;

    /**
     * seenMask holds one bit per field the decoder saw: 1 for reason, 2 for format. Both bits are
     * required. A mask of 1, meaning format was absent, fails the check and reports against the
     * required mask 3.
     */
    public ProfileData(int seenMask, String reason, String format) {
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ProfileDataSerializer.INSTANCE.getDescriptor());
            // This line only runs if throwMissingFieldException returns, so construction never goes ahead
            // with a missing field.
            throw null;
        }
        this.reason = reason;
        this.format = format;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileData)) {
            return false;
        }
        ProfileData profileData = (ProfileData) other;
        if (!Objects.equals(this.reason, profileData.reason) || !Objects.equals(this.format, profileData.format)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Reason is weighted by 31 and added to format, so the hash covers the same two fields
        // that equals compares.
        return this.format.hashCode() + (this.reason.hashCode() * 31);
    }

    public String toString() {
        return HashAndStringOutlines.concat("ProfileData(reason=", this.reason, ", format=", this.format, ")");
    }

    /**
     * No mask check here, since the caller supplies both values directly.
     */
    public ProfileData(String reason, String format) {
        this.reason = reason;
        this.format = format;
    }
}
