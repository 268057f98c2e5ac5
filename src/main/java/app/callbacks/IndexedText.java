/*
 * Pairs a non-null text with an integer position and compares, hashes and prints instances by both
 * values.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedText {
    public final int index;
    public final String text;

    public IndexedText(int index, String text) {
        // Throws when text is null, which lets hashCode call text.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.index = index;
        this.text = text;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IndexedText)) {
            return false;
        }
        IndexedText indexedText = (IndexedText)object;
        if (this.index != indexedText.index) {
            return false;
        }
        return Intrinsics.areEqual(this.text, indexedText.text);
    }

    @Override
    public final int hashCode() {
        // For example index 2 and text "a" give 97 + 2 * 31 = 159.
        return this.text.hashCode() + Integer.hashCode(this.index) * 31;
    }

    @Override
    public final String toString() {
        return "IndexedText(index=" + this.index + ", text=" + this.text + ")";
    }
}
