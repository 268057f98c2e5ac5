// Stands for androidx.core's TypefaceCompat: the implementation it builds typefaces with.
package typeface;

import compat.CompatImpl;

public abstract class TypefaceFactory {
    public static final CompatImpl impl = new CompatImpl();
}
