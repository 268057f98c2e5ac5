/*
 * Forwards each report straight to the FileStore given at construction, whose write appends it as
 * a JSON line.
 */
package app.transport;

import app.reports.Report;
import events.FileStore;

/** Sends finished reports. The collector cannot be reached, so they go to the app's event store. */
public final class Transmitter {
    public final FileStore store;

    public Transmitter(FileStore store) {
        this.store = store;
    }

    public void send(Report report) {
        store.write(report);
    }
}
