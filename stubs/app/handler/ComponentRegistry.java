// Stands for Firebase's Component: the type it provides and the factory (loader) that makes it.
package app.handler;

public class ComponentRegistry {
    public final Class<?> type;
    public final Loader loader;

    public ComponentRegistry(Class<?> type, Loader loader) {
        this.type = type;
        this.loader = loader;
    }

    public interface Loader {
        Object load(LazyCreator container);
    }
}
