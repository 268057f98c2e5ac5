package logging;

import diagnostics.DiagnosticLogger;

/** The logger type NotificationReplyHandler implements. */
public interface Logger2 extends DiagnosticLogger {
}
