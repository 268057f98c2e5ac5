/*
 * Holds one value produced by ConstantsInitializer.value, created lazily on first access with no
 * thread synchronization (LazyThreadSafetyMode.NONE).
 */
package app.window;

public abstract class ConstantsHolder {
    public static final Object lazyValue = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, ConstantsInitializer.value);
}
