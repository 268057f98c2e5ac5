/*
 * Pairs an owner object with an int kind; both are fixed at construction.
 */
package common;

/** A callback bound to its owner; kind 28 is the toolbar action bar's menu callback. */
public final class BoundCallback {
    public final Object owner;
    public final int kind;

    public BoundCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
