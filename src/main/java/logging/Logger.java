package logging;

import diagnostics.DiagnosticLogger;

/** The logger type NotificationReplyHandler implements. */
public interface Logger extends DiagnosticLogger {
}
