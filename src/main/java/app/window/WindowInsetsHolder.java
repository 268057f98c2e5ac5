/*
 * Bundles an InsetsTracker, the Window it belongs to and a CallbackHandler into one holder. It
 * only stores the three references set in the constructor, in final fields.
 */
package app.window;

import app.frame.InsetsTracker;

import android.view.Window;

public final class WindowInsetsHolder {
    public final InsetsTracker insets;
    public final Window window;
    public final CallbackHandler callback;

    public WindowInsetsHolder(InsetsTracker insets, Window window, CallbackHandler callback) {
        this.insets = insets;
        this.window = window;
        this.callback = callback;
    }
}
