/*
 * Runs each text through the platform text classifier in turn and turns its top hypothesis into a
 * HostLanguageDetection, so the returned list lines up index for index with the input.
 */
package language;

import android.icu.util.ULocale;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextLanguage;

import app.callbacks.HostLanguageDetection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/** Detects the language of texts with the platform's on-device text classifier (API 29+). */
public class LanguageDetector {
    public final TextClassificationManager manager;
    public final ExecutorService executor;

    public LanguageDetector(TextClassificationManager manager, ExecutorService executor) {
        this.manager = manager;
        this.executor = executor;
    }

    /**
     * One detection per text: the classifier's most likely language (its hypotheses come most
     * likely first), or none when it has no hypothesis.
     */
    public List<HostLanguageDetection> detect(List<String> texts) {
        List<HostLanguageDetection> detections = new ArrayList<>();
        for (String text : texts) {
            // A fresh request is built for each text, and the classifier is fetched from the
            // manager again each time; detection runs on the calling thread.
            TextLanguage language = manager.getTextClassifier().detectLanguage(new TextLanguage.Request.Builder(text).build());
            // A text with no hypothesis still adds an entry, with tag and score both null, which
            // keeps the two lists aligned.
            if (language.getLocaleHypothesisCount() == 0) {
                detections.add(new HostLanguageDetection(null, null));
            } else {
                ULocale locale = language.getLocale(0);
                // The locale becomes a BCP 47 tag, e.g. en or pt-BR, and the float score is
                // widened to double.
                detections.add(new HostLanguageDetection(locale.toLanguageTag(), (double) language.getConfidenceScore(locale)));
            }
        }
        return detections;
    }
}
