// Stands for a generated dependency source of the application context.
package sources;

import android.content.Context;

public class ContextSource {
    public final Context context;

    public ContextSource(Context context, boolean flag) {
        this.context = context;
    }
}
