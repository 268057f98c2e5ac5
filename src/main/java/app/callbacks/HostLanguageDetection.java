/*
 * Immutable value holding a detected language code and an optional boxed confidence, with
 * equality, hashing and a readable string form over both; the no-argument constructor leaves both
 * fields null.
 */
package app.callbacks;

import util.EventSender;

public final class HostLanguageDetection {
    public final String languageCode;
    public final Double confidence;

    public HostLanguageDetection() {
        this(null, null);
    }

    public HostLanguageDetection(String languageCode, Double confidence) {
        this.languageCode = languageCode;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object object) {
        // Requires the exact same runtime class; an identical reference skips the field checks and
        // counts as equal.
        if (object != null && object.getClass().equals(HostLanguageDetection.class)) {
            if (this != object) {
                HostLanguageDetection hostLanguageDetection = (HostLanguageDetection)object;
                if (!EventSender.areEqual(this.languageCode, hostLanguageDetection.languageCode) || !EventSender.areEqual(this.confidence, hostLanguageDetection.confidence)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes in the Class object's identity hash, so results differ between JVM runs and must
        // not be stored or compared across processes.
        return (EventSender.hashCodeOf(this.languageCode) + HostLanguageDetection.class.hashCode() * 31) * 31 + EventSender.hashCodeOf(this.confidence);
    }

    @Override
    public final String toString() {
        return "HostLanguageDetection(languageCode=" + this.languageCode + ", confidence=" + this.confidence + ")";
    }
}
