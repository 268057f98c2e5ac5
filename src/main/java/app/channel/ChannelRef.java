/*
 * AtomicReference lets threads read and replace the binding without a lock.
 */
package app.channel;

import java.util.concurrent.atomic.AtomicReference;

/** The monitoring plugin's binding, once the engine attaches it (a ChannelHolder), else null. */
public final class ChannelRef {
    public final AtomicReference reference = new AtomicReference();
}
