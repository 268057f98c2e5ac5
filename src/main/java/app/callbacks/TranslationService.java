/*
 * Runs translations synchronously on the calling thread by turning the platform's callback APIs
 * into blocking waits. Each call creates a holder and a latch, hands a TranslationCallback to the
 * platform, and blocks in await for at most TIMEOUT_SECONDS. translateBatch groups texts by source
 * language and calls translateTexts once per group. translateTexts gets its Translator from
 * translator, which fills the translators cache. Failures surface as TranslatorException codes,
 * and wrapError passes those through unchanged.
 */
package app.callbacks;

import android.icu.util.ULocale;
import android.util.SparseArray;
import android.view.translation.TranslationContext;
import android.view.translation.TranslationManager;
import android.view.translation.TranslationResponse;
import android.view.translation.TranslationResponseValue;
import android.view.translation.TranslationSpec;
import android.view.translation.Translator;
import android.view.translation.TranslationRequestValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import language.LanguageDetector;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The app's on-device translation service: the platform's translators (API 31+), cached per
 * language pair and used only on the service's executor (a TaskExecutor).
 */
public class TranslationService {
    /** How long the platform may take to open a translator or to answer a request. */
    public static final long TIMEOUT_SECONDS = 30;

    /** Platform translators by "source>target". */
    public final Object translators = new LinkedHashMap();
    public final Object executor;
    public final TranslationManager manager;
    public final LanguageDetector detector;

    public TranslationService(TranslationManager manager, LanguageDetector detector, Object executor) {
        this.manager = manager;
        this.detector = detector;
        this.executor = executor;
    }

    /**
     * Translates the texts in one platform request: one result per text, in order. Without a source
     * language, the language detected in the first text is used.
     */
    public List<HostTranslationResult> translateTexts(String sourceLanguage, String targetLanguage, List<String> texts) throws InterruptedException {
        // Only the first text is run through detection, so a mixed-language list is translated
        // entirely from that text's language. With no source given, an empty list throws
        // IndexOutOfBoundsException here.
        String source = sourceLanguage != null ? sourceLanguage : detectedLanguage(texts.get(0));
        List<TranslationRequestValue> values = new ArrayList<>();
        for (String text : texts) {
            values.add(TranslationRequestValue.forText(text));
        }
        ObjectRef holder = new ObjectRef();
        CountDownLatch latch = new CountDownLatch(1);
        // Runnable::run runs the callback on whatever thread the platform delivers it on. An
        // executor bound to this thread could never run it while await blocks here. A single
        // countDown then releases await.
        TranslationCompat.translate(translator(source, targetLanguage), TranslationCompat.newTranslationRequestBuilder().setTranslationRequestValues(values).build(), Runnable::run, new TranslationCallback(holder, latch, 0));
        TranslationResponse response = (TranslationResponse) await(holder, latch);
        if (response.getTranslationStatus() != TranslationResponse.TRANSLATION_STATUS_SUCCESS) {
            throw new TranslatorException("translationFailed", "Translation failed: " + TranslationResponse.translationStatusToString(response.getTranslationStatus()));
        }
        // Response values are keyed by request position, so index i answers the i-th
        // TranslationRequestValue and results line up with texts.
        SparseArray<TranslationResponseValue> translated = response.getTranslationResponseValues();
        List<HostTranslationResult> results = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            TranslationResponseValue value = translated.get(i);
            // A text the platform answers no translation for fails the whole request.
            if (value == null || value.getStatusCode() != TranslationResponseValue.STATUS_SUCCESS || value.getText() == null) {
                throw new TranslatorException("translationFailed", "No translation for text " + i);
            }
            results.add(new HostTranslationResult(texts.get(i), value.getText().toString(), source, targetLanguage));
        }
        return results;
    }

    /**
     * Blank texts are answered as they are. The others go in one request per source language (the
     * given one, else each text's detected one); each result returns to its text's place.
     */
    public List<HostTranslationResult> translateBatch(String sourceLanguage, String targetLanguage, List<String> texts) throws InterruptedException {
        // Array slots are filled out of order, blanks first and groups later, so each result lands
        // at its text's own index.
        HostTranslationResult[] results = new HostTranslationResult[texts.size()];
        Map<String, List<IndexedText>> groups = new LinkedHashMap<>();
        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i);
            // Empty or whitespace-only texts never reach detection or the platform. Their result
            // echoes the text and passes sourceLanguage on, even when it is null.
            if (text.trim().isEmpty()) {
                results[i] = new HostTranslationResult(text, text, sourceLanguage, targetLanguage);
            } else {
                // Detection runs once for every non-blank text, so each text can join its own
                // language's group. A text that detection cannot place throws and ends the whole
                // batch.
                String source = sourceLanguage != null ? sourceLanguage : detectedLanguage(text);
                // Example: texts "Hola", " ", "Hello", "Adios" with no source, detected as es, en,
                // es, give groups es:[0,3] and en:[2]. LinkedHashMap keeps es first, so two
                // platform requests run, es and then en.
                groups.computeIfAbsent(source, key -> new ArrayList<>()).add(new IndexedText(i, text));
            }
        }
        for (Map.Entry<String, List<IndexedText>> group : groups.entrySet()) {
            List<String> groupTexts = new ArrayList<>();
            for (IndexedText item : group.getValue()) {
                groupTexts.add(item.text);
            }
            // The group key is passed as the source, so translateTexts never detects again. A
            // failure in a later group throws away the results of groups already done.
            List<HostTranslationResult> translated = translateTexts(group.getKey(), targetLanguage, groupTexts);
            for (int j = 0; j < translated.size(); j++) {
                // translateTexts returns one result per text, in order. j therefore maps back
                // through the group's IndexedText to the original index.
                results[group.getValue().get(j).index] = translated.get(j);
            }
        }
        return Arrays.asList(results);
    }

    /** The cached translator for the pair, else a new one; a pair the platform refuses fails. */
    public Translator translator(String source, String target) throws InterruptedException {
        Map<String, Translator> cache = (Map<String, Translator>) translators;
        // The key uses the language tags exactly as passed, so en>fr and en-US>fr are separate
        // cache entries with separate platform translators.
        String key = source + ">" + target;
        Translator translator = cache.get(key);
        if (translator == null) {
            TranslationContext context = TranslationCompat.newTranslationContextBuilder(
                    new TranslationSpec(ULocale.forLanguageTag(source), TranslationSpec.DATA_FORMAT_TEXT),
                    new TranslationSpec(ULocale.forLanguageTag(target), TranslationSpec.DATA_FORMAT_TEXT)).build();
            ObjectRef holder = new ObjectRef();
            CountDownLatch latch = new CountDownLatch(1);
            // Waits the same way a request does. A null translator from the callback means the
            // platform refused the pair.
            manager.createOnDeviceTranslator(context, Runnable::run, new TranslationCallback(holder, latch, 1));
            translator = (Translator) await(holder, latch);
            if (translator == null) {
                throw new TranslatorException("unsupportedLanguagePair", "No on-device translation from " + source + " to " + target);
            }
            // Only translators that were actually opened are cached. A refused pair is asked of
            // the platform again on the next call.
            cache.put(key, translator);
        }
        return translator;
    }

    /**
     * Wraps the text in a one-element list and takes the first result's languageCode. Without a
     * detector, or with a null code, it throws unknown, so callers never receive null.
     */
    String detectedLanguage(String text) {
        String language = detector == null ? null : detector.detect(Collections.singletonList(text)).get(0).languageCode;
        if (language == null) {
            throw new TranslatorException("unknown", "No source language given or detected");
        }
        return language;
    }

    /**
     * After TIMEOUT_SECONDS (30 seconds) it throws timeout. After a countdown it returns
     * holder.element as it stands. An InterruptedException passes straight to the caller.
     */
    static Object await(ObjectRef holder, CountDownLatch latch) throws InterruptedException {
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new TranslatorException("timeout", "The translation service did not answer");
        }
        return holder.element;
    }

    /** What reaches the reply: the service's own errors as they are, any other as translationFailed. */
    public static Throwable wrapError(Throwable error) {
        // Example: an exception with the message "closed" becomes translationFailed with "closed".
        // One without a message uses its toString instead, so the text is never the word null.
        return error instanceof TranslatorException ? error : new TranslatorException("translationFailed", String.valueOf(error.getMessage() != null ? error.getMessage() : error));
    }
}
