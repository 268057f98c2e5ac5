// Stands for Glide's drawable decoder compat.
package J0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableDecoderCompat {
    /** The drawable with that id from the target context, in the given theme or our context's. */
    public static Drawable getDrawable(Context ours, Context target, int id, Resources.Theme theme) {
        return target.getResources().getDrawable(id, theme != null ? theme : ours.getTheme());
    }
}
