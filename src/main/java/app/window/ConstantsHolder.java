package app.window;

public abstract class ConstantsHolder {
    /**
     * Built once, when this class is first initialized.
     */
    public static final Object lazyValue = A5.g_2.a(A5.h_2.NONE, ConstantsInitializer.value);
}
