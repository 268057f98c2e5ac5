/*
 * Immutable single-text translation request holding the text and its source and target languages,
 * with equality over all three. Its constructor order is text, source, target, which differs from
 * the field declaration order, so positional calls must follow the constructor.
 */
package app.callbacks;

import util.EventSender;

public final class HostTranslateRequest {
    public final String sourceLanguage;
    public final String targetLanguage;
    public final String text;

    public HostTranslateRequest() {
        this(null, null, null);
    }

    public HostTranslateRequest(String text, String sourceLanguage, String targetLanguage) {
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object.getClass().equals(HostTranslateRequest.class)) {
            if (this != object) {
                HostTranslateRequest hostTranslateRequest = (HostTranslateRequest)object;
                // Any one differing field ends the comparison with false; the order of checks has
                // no effect on the result.
                if (!EventSender.areEqual(this.text, hostTranslateRequest.text) || !EventSender.areEqual(this.sourceLanguage, hostTranslateRequest.sourceLanguage) || !EventSender.areEqual(this.targetLanguage, hostTranslateRequest.targetLanguage)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeded with the class identity hash times 31, so two equal requests hash alike within
        // one run but not across runs.
        return ((EventSender.hashCodeOf(this.text) + HostTranslateRequest.class.hashCode() * 31) * 31 + EventSender.hashCodeOf(this.sourceLanguage)) * 31 + EventSender.hashCodeOf(this.targetLanguage);
    }

    @Override
    public final String toString() {
        return "HostTranslateRequest(text=" + this.text + ", sourceLanguage=" + this.sourceLanguage + ", targetLanguage=" + this.targetLanguage + ")";
    }
}
