// Stands for Glide's model loader under this renamed name.
package loaders;

public interface Loader {}
