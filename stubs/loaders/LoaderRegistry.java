// Stands for Glide's registry of model loader factories under this renamed name.
package loaders;

public class LoaderRegistry {}
