// Stands for emoji2's font request loader: the font it asks the provider for and the callback it
// reports to.
package emoji;

import android.content.Context;

import app.channel.TaskRunnable;
import fonts.FontResult;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EmojiFontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontProviderHelper fontHelper;
    public LoaderCallback callback;
    public Executor executor;

    public EmojiFontLoader(Context context, FontProviderHelper fontHelper, LoaderCallback callback) {
        this.context = context;
        this.fontHelper = fontHelper;
        this.callback = callback;
    }

    public FontResult retrieveFontInfo() {
        return fontHelper.fetchFont(context);
    }

    /** Loads the font on the executor (TaskRunnable kind 22) and reports to the callback. */
    public void load(LoaderCallback callback) {
        synchronized (lock) {
            this.callback = callback;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(new TaskRunnable(this, 22));
        }
    }

    /** Drops the callback, so nothing more is reported. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
