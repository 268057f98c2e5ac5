// Stands for a sealed result base class (the classes extending it are Success, NotModified and Error);
// under the same renamed name, m(context) is emoji2's default config for the font provider.
package com.bumptech.glide;

import android.content.Context;

import emoji.EmojiConfig;
import emoji.EmojiFontLoader;
import emoji.FontProviderHelper;

public abstract class c_2 {
    public static EmojiConfig m(Context context) {
        return new EmojiConfig(new EmojiFontLoader(context, new FontProviderHelper(), null));
    }
}
