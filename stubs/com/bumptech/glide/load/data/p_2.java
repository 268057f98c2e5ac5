// Stands for another Glide URI fetcher under a renamed name (kind picks the data read: 1 a stream).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class p_2 implements DataFetcher {
    public final int kind;
    public final Uri uri;
    public final ContentResolver resolver;

    public p_2(int kind, Uri uri, ContentResolver resolver) {
        this.kind = kind;
        this.uri = uri;
        this.resolver = resolver;
    }
}
