// Stands for Glide's model loader factory.
package z1;

public interface ModelLoaderFactory {
    ModelLoader buildModelLoader(MultiModelLoaderFactory factory);
}
