// Stands for Glide's registry of model loader factories.
package z1;

public class MultiModelLoaderFactory {}
