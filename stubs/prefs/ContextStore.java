// Stands for a library's store bound to a context.
package prefs;

import android.content.Context;

public class ContextStore {
    public final Context context;
    public final int kind;

    public ContextStore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
