// Stands for a dependency-injection provider.
package z5;

public interface ValueProvider {
    Object get();
}
