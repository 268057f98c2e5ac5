// Stands for emoji2's background metadata loader: the context it loads for.
package emoji;

import android.content.Context;

public class BackgroundLoader {
    public final Context context;

    public BackgroundLoader(Context context) {
        this.context = context;
    }
}
