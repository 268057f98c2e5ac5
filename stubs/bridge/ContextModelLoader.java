// Stands for Glide's model loader built from a context (kind 0).
package bridge;

import android.content.Context;

import z1.ModelLoader;

public class ContextModelLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    public ContextModelLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
