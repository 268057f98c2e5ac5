package app.monitoring;

import reporting.ErrorReporter;

/** The running monitor: owner holds its collectors, core its error reporter. */
public class Monitor {
    public final MonitorComponents owner;
    public final Core core;

    public static final class Core {
        public final ErrorReporter errorReporter;

        Core(ErrorReporter errorReporter) {
            this.errorReporter = errorReporter;
        }
    }

    public Monitor(MonitorComponents owner, ErrorReporter errorReporter) {
        this.owner = owner;
        this.core = new Core(errorReporter);
    }
}
