// Stands for emoji2's font request loader: the font it asks the provider for and the callback it
// reports to.
package emoji;

import android.content.Context;

import fonts.FontResult;

public class EmojiFontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontProviderHelper fontHelper;
    public LoaderCallback callback;

    public EmojiFontLoader(Context context, FontProviderHelper fontHelper, LoaderCallback callback) {
        this.context = context;
        this.fontHelper = fontHelper;
        this.callback = callback;
    }

    public FontResult retrieveFontInfo() {
        return fontHelper.fetchFont(context);
    }

    /** Drops the callback, so nothing more is reported. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
