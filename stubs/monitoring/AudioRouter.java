// Stands for the HTTP cache's request-in-progress type.
package monitoring;

public interface AudioRouter {
}
