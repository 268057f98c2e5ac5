/*
 * Wraps the given method channel in a Plugin at construction; the holder and the plugin only store
 * it and add no behaviour.
 */
package app.plugin;

import channel.MethodInvoker;

/** The monitoring plugin bound to the engine; its method channel reaches the Dart side. */
public final class ChannelHolder {
    public final Plugin plugin;

    public ChannelHolder(MethodInvoker channel) {
        this.plugin = new Plugin(channel);
    }

    public static final class Plugin {
        public final MethodInvoker channel;

        Plugin(MethodInvoker channel) {
            this.channel = channel;
        }
    }
}
