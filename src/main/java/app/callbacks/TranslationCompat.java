/*
 * Static helpers that wrap Android view APIs: builders for translation contexts and requests,
 * rounded-corner lookups on window insets, an on-device capability query, and a translate call
 * that reports through a TranslationCallback.
 */
package app.callbacks;

import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.translation.TranslationContext;
import android.view.translation.TranslationManager;
import android.view.translation.TranslationRequest;
import android.view.translation.TranslationSpec;
import android.view.translation.Translator;

import java.util.Set;
import java.util.concurrent.Executor;

public abstract class TranslationCompat {
    public static TranslationContext.Builder newTranslationContextBuilder(TranslationSpec sourceSpec, TranslationSpec destSpec) {
        return new TranslationContext.Builder(sourceSpec, destSpec);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        // Corner positions follow the RoundedCorner constants: 0 top-left, 1 top-right, 2
        // bottom-right, 3 bottom-left.
        return windowInsets.getRoundedCorner(2);
    }

    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static Set getOnDeviceCapabilities(TranslationManager translationManager) {
        // Both arguments are TranslationSpec.DATA_FORMAT_TEXT (1), so only text-to-text
        // capabilities are returned.
        return translationManager.getOnDeviceTranslationCapabilities(1, 1);
    }

    public static TranslationRequest.Builder newTranslationRequestBuilder() {
        return new TranslationRequest.Builder();
    }

    public static void noOp() {
    }

    public static void translate(Translator translator, TranslationRequest translationRequest, Executor executor, TranslationCallback translationCallback) {
        // No CancellationSignal is passed, so the request cannot be cancelled through this call;
        // the response is delivered to the callback on the given executor.
        translator.translate(translationRequest, null, executor, translationCallback);
    }
}
