package app.callbacks;

import androidx.fragment.app.i0_2;
import text.StringBuilders;

/**
 * Immutable value holding the three parts of a language tag. Equality and hashing both cover all
 * three fields, so any new field must be added to both.
 */
public final class TagParts {
    public final String language;
    public final String script;
    public final String region;

    public TagParts(String language, String script, String region) {
        O5.i_2.e(language, "language");
        O5.i_2.e(script, "script");
        O5.i_2.e(region, "region");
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
        if (!O5.i_2.a(this.language, tagParts.language)) {
            return false;
        }
        if (!O5.i_2.a(this.script, tagParts.script)) {
            return false;
        }
        return O5.i_2.a(this.region, tagParts.region);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on region and language directly, so neither may be null once the object
        // is hashed.
        return this.region.hashCode() + i0_2.n(this.language.hashCode() * 31, 31, this.script);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = i0_2.u("TagParts(language=", this.language, ", script=", this.script, ", region=");
        return StringBuilders.appendAndBuild(stringBuilder, this.region, ")");
    }
}
