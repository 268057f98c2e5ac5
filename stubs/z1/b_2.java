// Stands for Glide's resource loaders (a resource opener or an Int-to-InputStream loader, built with a context).
package z1;

import android.content.Context;

public class b_2 implements ModelLoader {
    public final Context context;
    public final Object source;

    public b_2(Context context, Object source) {
        this.context = context;
        this.source = source;
    }
}
