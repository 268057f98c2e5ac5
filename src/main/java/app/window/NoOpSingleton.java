/*
 * A single shared instance of a BaseVariant subtype that adds no members of its own.
 */
package app.window;

public final class NoOpSingleton extends BaseVariant {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();

    public NoOpSingleton() {
    }
}
