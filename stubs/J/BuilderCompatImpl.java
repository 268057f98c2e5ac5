// Stands for androidx ContentInfoCompat's BuilderCompatImpl, the builder before API 31 (in a
// renamed package): the built payload is the builder itself (clip, source, link uri, extras).
package J;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class BuilderCompatImpl implements BuilderCompat {
    public ClipData mClip;
    public int mSource;
    public Uri mLinkUri;
    public Bundle mExtras;

    @Override
    public void setLinkUri(Uri linkUri) {
        mLinkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        mExtras = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
