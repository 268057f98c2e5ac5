/*
 * Stores an owner and a kind number that together say which callback this one listener class
 * stands for; both are final and set only in the constructor.
 */
package listeners;

import o.ToolbarMenuItemClickListener;

/**
 * A listener bound to its owner; kind 25 is the toolbar's item click listener, through whose owner
 * MultiAdapter relays a click to the action bar's window callback.
 */
public final class BoundListener implements ToolbarMenuItemClickListener {
    public final Object owner;
    public final int kind;

    public BoundListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
