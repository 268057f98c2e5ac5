/*
 * Each invoke returns a newly built TranslationMessageCodec. Sharing one codec therefore depends
 * on the caller keeping the first result.
 */
package app.callbacks;

/** Builds the translation channels' codec on first use (kind 0). */
public final class TranslationCodecProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public TranslationCodecProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new TranslationMessageCodec();
    }
}
