// Stands for a connection library's outcome of a connection attempt.
package outcomes;

public class Outcome {
}
