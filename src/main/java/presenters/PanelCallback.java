/*
 * Only keeps the ToolbarActionBarImpl it was made for, set once in the constructor.
 */
package presenters;

import app.ui.ToolbarActionBarImpl;

/** The toolbar action bar's menu presenter callback. */
public final class PanelCallback {
    public final ToolbarActionBarImpl owner;

    public PanelCallback(ToolbarActionBarImpl owner) {
        this.owner = owner;
    }
}
