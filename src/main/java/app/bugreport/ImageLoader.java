/*
 * Decodes an image from a file path or a content Uri into an ImageView, scaled down to roughly the
 * view's size, and calls the callback's onLoaded once a bitmap is set. Both loaders follow the
 * same path: wrap the work in a trace section on Android 10 and later, wait for layout if the view
 * has no size yet, read only the image bounds, pick a sample size with calculateSampleSize, then
 * decode again with that size.
 */
package app.bugreport;

import kotlin.text.StringsKt;
import tracing.AndroidVersion;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Trace;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {

    /**
     * Divides each original side by the target side with integer division and takes the smaller
     * ratio, capped at 4 and floored at 1. For example, 4000x3000 into 1000x1000 gives ratios 4
     * and 3, so 3, while 500x400 into 1000x1000 gives 0, raised to 1. Targets must be positive or
     * the division throws ArithmeticException; both callers check this before calling.
     */
    public static final int calculateSampleSize(int originalWidth, int originalHeight, int targetWidth, int targetHeight) {
        int inSampleSize = 1;
        int widthRatio = originalWidth / targetWidth;
        int heightRatio = originalHeight / targetHeight;
        inSampleSize = Math.min(widthRatio, heightRatio);
        inSampleSize = Math.min(inSampleSize, 4); // Don't scale down more than 4x
        return Math.max(1, inSampleSize);
    }

    public static void loadImageFromFile(ImageView imageView, String imagePath, ImageLoadCallback callback) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (AndroidVersion.isAndroid10OrLater()) {
            // take keeps the section name within the 127 characters Trace.beginSection accepts;
            // endSection in finally runs under the same version check, so the calls stay paired,
            // also on the early return.
            Trace.beginSection(StringsKt.take("msr-loadImageFromFile", 127));
        }
        try {
            int targetWidth = imageView.getWidth();
            int targetHeight = imageView.getHeight();

            // A view that has not been laid out reports a size of zero; the load runs again on the
            // UI thread after its next layout. A laid-out view of zero size decodes unscaled.
            if ((targetWidth <= 0 || targetHeight <= 0) && !imageView.isLaidOut()) {
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself so the reload runs once per deferral, and
                        // the reload is posted to the view's queue rather than run inside the
                        // layout callback.
                        view.removeOnLayoutChangeListener(this);
                        view.post(() -> ImageLoader.loadImageFromFile(imageView, imagePath, callback));
                    }
                });
                return;
            }

            // Load image efficiently
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth
            // and outHeight.
            BitmapFactory.decodeFile(imagePath, options);

            int sampleSize = targetWidth > 0 && targetHeight > 0 ? calculateSampleSize(options.outWidth, options.outHeight, targetWidth, targetHeight) : 1;

            // A fresh Options object clears inJustDecodeBounds so the second pass returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;

            android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            // If decoding fails, the view keeps its old image and onLoaded is not called.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                callback.onLoaded();
            }
        } finally {
            if (AndroidVersion.isAndroid10OrLater()) {
                Trace.endSection();
            }
        }
    }

    public static void loadImageFromUri(ImageView imageView, Uri imageUri, ImageLoadCallback callback) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (AndroidVersion.isAndroid10OrLater()) {
            Trace.beginSection(StringsKt.take("msr-loadImageFromUri", 127));
        }
        try {
            int targetWidth = imageView.getWidth();
            int targetHeight = imageView.getHeight();

            if ((targetWidth <= 0 || targetHeight <= 0) && !imageView.isLaidOut()) {
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        view.removeOnLayoutChangeListener(this);
                        view.post(() -> ImageLoader.loadImageFromUri(imageView, imageUri, callback));
                    }
                });
                return;
            }

            // Load image efficiently
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // The stream is opened twice because the bounds pass consumes it; a null stream leaves
            // outWidth and outHeight at 0, which gives sample size 1.
            try (InputStream inputStream = imageView.getContext().getContentResolver().openInputStream(imageUri)) {
                if (inputStream != null) {
                    BitmapFactory.decodeStream(inputStream, null, options);
                }
            }

            int sampleSize = targetWidth > 0 && targetHeight > 0 ? calculateSampleSize(options.outWidth, options.outHeight, targetWidth, targetHeight) : 1;

            android.graphics.Bitmap bitmap = null;
            try (InputStream inputStream = imageView.getContext().getContentResolver().openInputStream(imageUri)) {
                if (inputStream != null) {
                    options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                }
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                callback.onLoaded();
            }
        } catch (IOException e) {
            // rethrow always throws the IOException itself, including a missing-file error from
            // openInputStream; the throw here only satisfies Java's flow checks.
            throw rethrow(e);
        } finally {
            if (AndroidVersion.isAndroid10OrLater()) {
                Trace.endSection();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
