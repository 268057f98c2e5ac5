// Stands for the monitoring SDK's log levels.
package logging;

public enum LogLevel {
    Debug,
    Error
}
