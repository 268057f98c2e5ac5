/*
 * run treats owner as a ToolbarActionBarImpl and rebuilds its options menu through the action
 * bar's window callback.
 */
package tasks;

import android.view.Menu;
import android.view.Window;

import app.ui.ToolbarActionBarImpl;

import com.android.internal.view.menu.MenuBuilder;

/** A runnable bound to its owner; kind 15 fills the toolbar action bar's options menu again. */
public final class BoundRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public BoundRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ToolbarActionBarImpl actionBar = (ToolbarActionBarImpl) owner;
        Menu menu = actionBar.ensureMenu();
        // A menu that is not a MenuBuilder is refilled without pausing change dispatch.
        MenuBuilder builder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
        if (builder != null) {
            // Pausing turns the clear and refill into one change notice instead of one per item;
            // the finally block resumes dispatch even if a callback throws.
            builder.stopDispatchingItemsChanged();
        }
        try {
            // The window callback fills the menu; a refused menu is left empty.
            menu.clear();
            Window.Callback callback = actionBar.windowCallback;
            // Panel 0 is the options panel, and onPreparePanel runs only when onCreatePanelMenu
            // returned true.
            if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                menu.clear();
            }
        } finally {
            if (builder != null) {
                builder.startDispatchingItemsChanged();
            }
        }
    }
}
