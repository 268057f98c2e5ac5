// Stands for Glide's model loader factory under this renamed name.
package loaders;

public interface LoaderFactory {
    Loader createLoader(LoaderRegistry registry);
}
