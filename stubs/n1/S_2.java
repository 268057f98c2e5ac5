// Stands for Kotlin's closeFinally (the end of `use`) under this renamed name.
package n1;

import java.io.Closeable;

public abstract class S_2 {
    /** Closes after a failure; a failure of the close is added to the cause. */
    public static void f(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            cause.addSuppressed(e);
        }
    }
}
