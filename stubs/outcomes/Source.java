// Stands for a connection library's source of a connection attempt.
package outcomes;

public class Source {
}
