// Stands for emoji2's metadata loader callback.
package emoji;

import shared.EmojiMetadata;

public interface LoaderCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable error);
}
