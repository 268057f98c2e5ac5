// Stands for androidx.core's typeface builder and Kotlin's close-with-cause helper.
package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import fonts.FontResult;

import java.io.Closeable;
import java.io.IOException;

public class CompatImpl {
    /** The typeface of the first font, read from its file; null when it cannot be read. */
    public Typeface createTypeface(Context context, FontResult[] fonts, int style) {
        // Style and fonts after the first are ignored here; androidx.core matches style among all
        // fonts.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Closes after a failure: an error from close is kept as suppressed by the first one. */
    public static void closeWithCause(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable th) {
            cause.addSuppressed(th);
        }
    }
}
