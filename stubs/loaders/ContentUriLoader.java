// Stands for Glide's content URI loader: its fetchers come from the factory.
package loaders;

public class ContentUriLoader implements Loader {
    public final UriSourceFactory factory;

    public ContentUriLoader(UriSourceFactory factory) {
        this.factory = factory;
    }
}
