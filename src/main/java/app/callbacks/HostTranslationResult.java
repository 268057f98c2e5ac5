/*
 * Immutable outcome of a translation: the original text, its translation and the two language
 * codes, with equality over all four fields. The constructor takes sourceText, translatedText,
 * sourceLanguage, targetLanguage, and equals, hashCode and toString visit the fields in that same
 * order; the no-argument form leaves every field null.
 */
package app.callbacks;

import androidx.fragment.app.HashAndStringOutlines;
import util.EventSender;

public final class HostTranslationResult {
    public final String sourceLanguage;
    public final String sourceText;
    public final String targetLanguage;
    public final String translatedText;

    public HostTranslationResult() {
        this(null, null, null, null);
    }

    public HostTranslationResult(String sourceText, String translatedText, String sourceLanguage, String targetLanguage) {
        this.sourceText = sourceText;
        this.translatedText = translatedText;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object.getClass().equals(HostTranslationResult.class)) {
            if (this != object) {
                HostTranslationResult hostTranslationResult = (HostTranslationResult)object;
                // Evaluated left to right with short-circuit, so the first mismatch returns false
                // without comparing the remaining fields.
                if (!EventSender.areEqual(this.sourceText, hostTranslationResult.sourceText) || !EventSender.areEqual(this.translatedText, hostTranslationResult.translatedText) || !EventSender.areEqual(this.sourceLanguage, hostTranslationResult.sourceLanguage) || !EventSender.areEqual(this.targetLanguage, hostTranslationResult.targetLanguage)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field term is added after multiplying the running total by 31, starting from the
        // class identity hash times 31, so swapping sourceLanguage and targetLanguage generally
        // changes the hash.
        return (((EventSender.hashCodeOf(this.sourceText) + HostTranslationResult.class.hashCode() * 31) * 31 + EventSender.hashCodeOf(this.translatedText)) * 31 + EventSender.hashCodeOf(this.sourceLanguage)) * 31 + EventSender.hashCodeOf(this.targetLanguage);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = HashAndStringOutlines.builderOf("HostTranslationResult(sourceText=", this.sourceText, ", translatedText=", this.translatedText, ", sourceLanguage=");
        stringBuilder.append(this.sourceLanguage);
        stringBuilder.append(", targetLanguage=");
        stringBuilder.append(this.targetLanguage);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
