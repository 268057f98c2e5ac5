/*
 * Only stores the four parts the exit tracker is built from. All are typed Object, so nothing
 * checks at construction that they are the expected kinds.
 */
package app.support;

/** The exit tracker: sessions to match exits to, the exit reader, the logger and the store reports are built in. */
public final class WindowOwner {
    public final Object sessions;
    public final Object exitInfoReader;
    public final Object logger;
    public final Object reportBuilder;

    public WindowOwner(Object sessions, Object exitInfoReader, Object logger, Object reportBuilder) {
        this.sessions = sessions;
        this.exitInfoReader = exitInfoReader;
        this.logger = logger;
        this.reportBuilder = reportBuilder;
    }
}
