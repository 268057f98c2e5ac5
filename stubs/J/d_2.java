// Stands for androidx ContentInfoCompat's builder before API 31 under this renamed name: the
// built payload is the builder itself (clip n, source o, link uri p, extras q).
package J;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class d_2 implements c_2 {
    public ClipData n;
    public int o;
    public Uri p;
    public Bundle q;

    @Override
    public void b(Uri linkUri) {
        p = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        q = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
