// Stands for the HTTP cache, whose lock guards each request's done flag.
package storage;

public class MonitorHolder {
}
