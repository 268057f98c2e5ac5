/*
 * Kotlin Function0 singleton whose invoke builds a new PlaceholderVariant on every call; this
 * class caches nothing itself.
 */
package app.window;

/**
 * Builds the value ConstantsHolder keeps: a placeholder variant.
 */
public final class ConstantsInitializer implements kotlin.jvm.functions.Function0 {
    public static final ConstantsInitializer value = new ConstantsInitializer();

    @Override
    public final Object invoke() {
        return new PlaceholderVariant();
    }
}
