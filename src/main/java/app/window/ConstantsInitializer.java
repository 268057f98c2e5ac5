package app.window;

/**
 * Builds the value ConstantsHolder keeps: a placeholder variant.
 */
public final class ConstantsInitializer implements N5.a_2 {
    public static final ConstantsInitializer value = new ConstantsInitializer();

    @Override
    public final Object b() {
        return new PlaceholderVariant();
    }
}
