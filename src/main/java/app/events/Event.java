/*
 * Immutable capture of one crash or ANR. handled is a boxed Boolean and may be null, while
 * foreground always has a value. The exceptions and threads lists are stored as passed, without
 * copying, so later changes to the caller's lists show through here.
 */
package app.events;

import java.util.List;

/**
 * An exception or ANR: the exceptions of the chain, the threads, whether it was handled, whether
 * the app was in the foreground, and for an ANR the thread dump and the exit's description. The
 * mask is the caller's marker of the arguments it left to their defaults.
 */
public final class Event {
    public final List exceptions;
    public final List threads;
    public final Boolean handled;
    public final boolean foreground;
    public final String threadDump;
    public final String details;

    public Event(List exceptions, List threads, Boolean handled, boolean foreground, String threadDump, String details, int mask) {
        this.exceptions = exceptions;
        this.threads = threads;
        this.handled = handled;
        this.foreground = foreground;
        this.threadDump = threadDump;
        this.details = details;
    }
}
