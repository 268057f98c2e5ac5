/*
 * Records an integer state for a source/target language tag pair, with equality over all three
 * values. The constructor takes state first, yet equals and toString handle sourceTag, then
 * targetTag, then state.
 */
package app.callbacks;

import androidx.fragment.app.HashAndStringOutlines;
import kotlin.jvm.internal.Intrinsics;

public final class LanguagePairCapability {
    public final int state;
    public final String sourceTag;
    public final String targetTag;

    /**
     * Tags are not null-checked here, but hashCode dereferences sourceTag, so a null sourceTag
     * makes hashCode throw.
     */
    public LanguagePairCapability(int state, String sourceTag, String targetTag) {
        this.sourceTag = sourceTag;
        this.targetTag = targetTag;
        this.state = state;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LanguagePairCapability)) {
            return false;
        }
        LanguagePairCapability languagePairCapability = (LanguagePairCapability)object;
        if (!Intrinsics.areEqual(this.sourceTag, languagePairCapability.sourceTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetTag, languagePairCapability.targetTag)) {
            return false;
        }
        // Compared last, after both tags match; two instances with the same tags but different
        // states are unequal.
        return this.state == languagePairCapability.state;
    }

    @Override
    public final int hashCode() {
        // The state contributes only its plain int value, added unscaled to the combined tag hash.
        return Integer.hashCode(this.state) + HashAndStringOutlines.hashString(this.sourceTag.hashCode() * 31, 31, this.targetTag);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = HashAndStringOutlines.builderOf("LanguagePairCapability(sourceTag=", this.sourceTag, ", targetTag=", this.targetTag, ", state=");
        stringBuilder.append(this.state);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
