/*
 * Immutable request carrying a list of texts plus source and target languages, compared and hashed
 * by those three values. The constructor takes the languages first and the list last, while
 * equals, hashCode and toString handle texts first; the no-argument form leaves all three null.
 */
package app.callbacks;

import java.util.List;

import util.EventSender;

public final class HostTranslateBatchRequest {
    public final String sourceLanguage;
    public final String targetLanguage;
    public final List<String> texts;

    public HostTranslateBatchRequest() {
        this(null, null, null);
    }

    public HostTranslateBatchRequest(String sourceLanguage, String targetLanguage, List<String> texts) {
        // Keeps the caller's list reference as given, so later changes to that list also change
        // equals and hashCode results.
        this.texts = texts;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object.getClass().equals(HostTranslateBatchRequest.class)) {
            if (this != object) {
                HostTranslateBatchRequest hostTranslateBatchRequest = (HostTranslateBatchRequest)object;
                if (!EventSender.areEqual(this.texts, hostTranslateBatchRequest.texts) || !EventSender.areEqual(this.sourceLanguage, hostTranslateBatchRequest.sourceLanguage) || !EventSender.areEqual(this.targetLanguage, hostTranslateBatchRequest.targetLanguage)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds texts, sourceLanguage and targetLanguage in that order with multiplier 31 over the
        // class identity hash; int overflow wraps silently.
        return ((EventSender.hashCodeOf(this.texts) + HostTranslateBatchRequest.class.hashCode() * 31) * 31 + EventSender.hashCodeOf(this.sourceLanguage)) * 31 + EventSender.hashCodeOf(this.targetLanguage);
    }

    @Override
    public final String toString() {
        return "HostTranslateBatchRequest(texts=" + this.texts + ", sourceLanguage=" + this.sourceLanguage + ", targetLanguage=" + this.targetLanguage + ")";
    }
}
