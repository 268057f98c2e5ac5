/*
 * Builds the detector and the translator once, from system services, and has both share one
 * single-worker executor. Either one is left null when its service is absent. isSupported answers
 * false when there is no translator; otherwise it scans the on-device capabilities. dispose does
 * nothing without a translator.
 */
package app.callbacks;

import android.content.Context;
import android.os.Build;
import android.view.textclassifier.TextClassificationManager;
import android.view.translation.TranslationCapability;
import android.view.translation.TranslationManager;

import app.channel.TaskRunnable;
import executor.TaskExecutor;
import language.LanguageDetector;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's translation plugin behind the local translation channels. Without the platform's text
 * classifier there is no detector, and without its translation service (API 31+) no translator.
 */
public class TranslationPlugin implements LocalTranslationHandler {
    /** One worker, started when work comes, runs the plugin's jobs in order. */
    public final TaskExecutor executor = new TaskExecutor(new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>()));
    public final LanguageDetector detector;
    public final TranslationService translator;

    public TranslationPlugin(Context context) {
        TextClassificationManager classification = context.getSystemService(TextClassificationManager.class);
        // A null detector is passed on to TranslationService. Translations then need an explicit
        // source language, because detection throws without a detector.
        detector = classification == null ? null : new LanguageDetector(classification, executor);
        // The SDK check comes first because TranslationManager exists only from API 31 (S). Older
        // devices never ask for the service.
        TranslationManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? context.getSystemService(TranslationManager.class) : null;
        translator = manager == null ? null : new TranslationService(manager, detector, executor);
    }

    /** On-device translation is there when the platform offers at least one language pair. */
    public boolean isSupported() {
        if (translator == null) {
            return false;
        }
        for (Object capability : TranslationCompat.getOnDeviceCapabilities(translator.manager)) {
            // Any state other than STATE_NOT_AVAILABLE counts. A pair that can still be downloaded
            // therefore already makes this return true.
            if (((TranslationCapability) capability).getState() != TranslationCapability.STATE_NOT_AVAILABLE) {
                return true;
            }
        }
        return false;
    }

    /** Destroys the cached translators on the service's executor, after the work queued there. */
    public void dispose() {
        if (translator != null) {
            new TaskRunnable(translator, 27).run();
        }
    }
}
