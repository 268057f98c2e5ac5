package app.callbacks;

/** Builds the translation channels' codec on first use (kind 0). */
public final class TranslationCodecProvider implements N5.a_2 {
    public final int kind;

    public TranslationCodecProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b() {
        return new TranslationMessageCodec();
    }
}
