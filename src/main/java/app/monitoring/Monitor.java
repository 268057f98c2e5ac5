package app.monitoring;

/** The running monitor: owner holds its collectors. */
public class Monitor {
    public final MonitorComponents owner;

    public Monitor(MonitorComponents owner) {
        this.owner = owner;
    }
}
