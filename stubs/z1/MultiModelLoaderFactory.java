// Stands for Glide's registry of model loader factories.
package z1;

public class MultiModelLoaderFactory {
    /** The loader from model class to data class; the image loading issue fills it. */
    public ModelLoader b(Class<?> modelClass, Class<?> dataClass) {
        throw new UnsupportedOperationException("MultiModelLoaderFactory.b");
    }
}
