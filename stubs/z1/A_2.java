// Stands for Glide's model loader factory under this renamed name (G_2 is MultiModelLoaderFactory, z_2 ModelLoader).
package z1;

public interface A_2 {
    ModelLoader i(MultiModelLoaderFactory factory);
}
