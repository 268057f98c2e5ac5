// Stands for Glide's model loader.
package z1;

/**
 * Glide's ModelLoader declares buildLoadData and handles, but this stub declares no methods.
 */
public interface ModelLoader {}
