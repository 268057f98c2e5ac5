// Stands for a dependency-injection provider that keeps the first value it makes.
package memo;

public class Memoized {
    public final Object provider;

    public Memoized(Object provider) {
        this.provider = provider;
    }

    public static Memoized of(Object provider) {
        return new Memoized(provider);
    }
}
