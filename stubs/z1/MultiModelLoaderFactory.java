// Stands for Glide's registry of model loader factories: a factory for each model and data class pair.
package z1;

import java.util.ArrayList;

public class MultiModelLoaderFactory {
    final ArrayList<Object[]> entries = new ArrayList<>();

    public void append(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory factory) {
        entries.add(new Object[]{modelClass, dataClass, factory});
    }

    /** The loader from model class to data class, built by the first factory registered for them. */
    public ModelLoader build(Class<?> modelClass, Class<?> dataClass) {
        for (Object[] entry : entries) {
            if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && ((Class<?>) entry[1]).isAssignableFrom(dataClass)) {
                // This stub returns the first match only, whereas Glide wraps several matching
                // loaders in one MultiModelLoader.
                return ((ModelLoaderFactory) entry[2]).buildModelLoader(this);
            }
        }
        throw new IllegalStateException("No model loader for " + modelClass.getName() + " to " + dataClass.getName());
    }
}
