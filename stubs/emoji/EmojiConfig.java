// Stands for emoji2's font request config: the loader that fetches the emoji font.
package emoji;

public class EmojiConfig {
    public final EmojiFontLoader metadataLoader;

    public EmojiConfig(EmojiFontLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
