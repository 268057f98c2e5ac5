package app.monitoring;

import reporting.ErrorReporter;

/** The running monitoring; core holds its error reporter. */
public final class Monitor {
    public final Core core;

    public static final class Core {
        public final ErrorReporter errorReporter;

        Core(ErrorReporter errorReporter) {
            this.errorReporter = errorReporter;
        }
    }

    public Monitor(ErrorReporter errorReporter) {
        this.core = new Core(errorReporter);
    }
}
