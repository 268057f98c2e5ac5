/*
 * Holds the language, script and region components of a tag, each required to be non-null, with
 * equality, hashing and string output over all three. Empty strings pass the checks, so an absent
 * script or region can be held as an empty value rather than null.
 */
package app.callbacks;

import androidx.fragment.app.HashAndStringOutlines;
import text.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class TagParts {
    public final String language;
    public final String script;
    public final String region;

    public TagParts(String language, String script, String region) {
        // Each check throws on null, so the later hashCode calls on language and region cannot
        // fail.
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(script, "script");
        Intrinsics.checkNotNullParameter(region, "region");
        this.language = language;
        this.script = script;
        this.region = region;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TagParts)) {
            return false;
        }
        TagParts tagParts = (TagParts)object;
        if (!Intrinsics.areEqual(this.language, tagParts.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.script, tagParts.script)) {
            return false;
        }
        return Intrinsics.areEqual(this.region, tagParts.region);
    }

    @Override
    public final int hashCode() {
        // The region hash is added unscaled to the combined language and script hash.
        return this.region.hashCode() + HashAndStringOutlines.hashString(this.language.hashCode() * 31, 31, this.script);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = HashAndStringOutlines.builderOf("TagParts(language=", this.language, ", script=", this.script, ", region=");
        return StringBuilders.appendAndBuild(stringBuilder, this.region, ")");
    }
}
