/*
 * Mutable holder whose one public field carries a MethodInvoker reference.
 */
package app.media;

import channel.MethodInvoker;

public final class StateHolder {
    public MethodInvoker state;
}
