// Stands for Glide's shared resource loader factory.
package loaders;

public final class SharedFactory {
    public static final SharedFactory INSTANCE = new SharedFactory();
}
