/*
 * Drives MainActivity's local translation channels end to end under Robolectric, as messages from
 * Dart would arrive. build installs a classifier that answers German or French; start sets the
 * activity up, optionally with a TranslationHost-backed TranslationManager; send encodes the
 * arguments with TranslationMessageCodec, hands them to the activity's messenger and decodes the
 * reply. A reply is a list: one element carries the result, three carry an error code, message and
 * details. The tests cover the codec, support checks, detection, translation with teardown, batch
 * source detection, error codes and a platform lacking both services.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.icu.util.ULocale;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLanguage;
import android.view.translation.TranslationCapability;
import android.view.translation.TranslationManager;
import android.view.translation.TranslationSpec;
import android.view.translation.Translator;

import com.telsalor.MainActivity;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowTranslationManager;

import translationhost.TranslationHost;

/** The local translation channels as MainActivity sets them up, called as the Dart side would. */
@RunWith(RobolectricTestRunner.class)
public class LocalTranslationTest {
    /**
     * Each method name is appended to this prefix to form its channel name; the teardown test also
     * counts leftover handlers by it.
     */
    static final String API = "dev.flutter.pigeon.local_translation.LocalTranslationHostApi.";
    final TranslationMessageCodec codec = new TranslationMessageCodec();
    Application app;
    ActivityController<MainActivity> controller;

    @Before
    public void build() {
        app = RuntimeEnvironment.getApplication();
        // The activity is only built here, not set up, so a test can still change system services
        // before start calls setup().
        controller = Robolectric.buildActivity(MainActivity.class);
        // The platform's classifier stand-in: German for texts with "Hallo", else French.
        app.getSystemService(TextClassificationManager.class).setTextClassifier(new TextClassifier() {
            @Override
            public TextLanguage detectLanguage(TextLanguage.Request request) {
                // Every answer also lists English at 0.25, so the expected "de" at 0.75 for "Hallo
                // Welt" shows that the higher-confidence locale is the one reported.
                String language = request.getText().toString().contains("Hallo") ? "de" : "fr";
                return new TextLanguage.Builder().putLocale(ULocale.ENGLISH, 0.25f).putLocale(ULocale.forLanguageTag(language), 0.75f).build();
            }
        });
    }

    MainActivity start(boolean translationHost) {
        if (translationHost) {
            // The service is swapped before setup() so the activity is created against the
            // TranslationHost manager instead of the default one.
            shadowOf(app).setSystemService(Context.TRANSLATION_MANAGER_SERVICE, TranslationHost.manager(app));
        }
        return controller.setup().get();
    }

    List<?> send(String method, Object... args) throws Exception {
        CompletableFuture<ByteBuffer> reply = new CompletableFuture<>();
        // With no arguments the message is null rather than an empty list; the reply callback
        // completes the future, and the 10-second wait makes a missing reply fail the test instead
        // of hanging it.
        controller.get().messenger.sendFromDart(API + method, codec.encodeMessage(args.length == 0 ? null : Arrays.asList(args)), reply::complete);
        return (List<?>) codec.decodeMessage(reply.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void codecRoundTrip() {
        List<Object> values = Arrays.asList(new HostLanguageDetection("de", 0.5), new HostTranslationResult("Hallo", "Hello", "de", "en"),
                new HostTranslateRequest("Hallo", null, "en"), new HostTranslateBatchRequest("de", "en", Arrays.asList("a", "b")));
        // Decoded values must be equal to the originals, including the null source language in the
        // request.
        assertEquals(values, codec.decodeMessage(codec.encodeMessage(values)));
    }

    @Test
    public void isSupportedWhenAPairIsOffered() throws Exception {
        start(false);
        ShadowTranslationManager shadow = Shadow.extract(app.getSystemService(TranslationManager.class));
        TranslationSpec de = new TranslationSpec(ULocale.GERMAN, 1);
        TranslationSpec en = new TranslationSpec(ULocale.ENGLISH, 1);
        // The capability set is replaced between the two calls: STATE_NOT_AVAILABLE for de to en
        // gives false, STATE_ON_DEVICE gives true, so isSupported reads the capabilities on each
        // call.
        shadow.setOnDeviceTranslationCapabilities(1, 1, Set.of(new TranslationCapability(TranslationCapability.STATE_NOT_AVAILABLE, de, en, false, 0)));
        assertEquals(List.of(false), send("isSupported"));
        shadow.setOnDeviceTranslationCapabilities(1, 1, Set.of(new TranslationCapability(TranslationCapability.STATE_ON_DEVICE, de, en, false, 0)));
        assertEquals(List.of(true), send("isSupported"));
    }

    @Test
    public void detectLanguage() throws Exception {
        start(false);
        HostLanguageDetection detection = (HostLanguageDetection) send("detectLanguage", "Hallo Welt").get(0);
        assertEquals("de", detection.languageCode);
        assertEquals(0.75, detection.confidence, 1e-6);
        List<?> detections = (List<?>) send("detectLanguages", Arrays.asList("Bonjour", "Hallo")).get(0);
        // The batch keeps input order: "Bonjour" maps to fr and "Hallo" to de.
        assertEquals(Arrays.asList("fr", "de"), Arrays.asList(((HostLanguageDetection) detections.get(0)).languageCode, ((HostLanguageDetection) detections.get(1)).languageCode));
    }

    @Test
    public void translateAndDispose() throws Exception {
        MainActivity activity = start(true);
        // The TranslationHost translator returns the text with " [en]" appended, so "Hallo"
        // becomes "Hallo [en]".
        assertEquals(List.of(new HostTranslationResult("Hallo", "Hallo [en]", "de", "en")), send("translate", new HostTranslateRequest("Hallo", "de", "en")));
        // Translators are cached under "source>target", here "de>en".
        Translator translator = (Translator) ((Map<?, ?>) activity.translation.translator.translators).get("de>en");
        controller.destroy();
        // Waiting on an empty task lets work queued on the translation executor ahead of it finish
        // before the cleanup is checked.
        activity.translation.executor.submit(() -> { }).get();
        assertTrue(translator.isDestroyed());
        assertTrue(((Map<?, ?>) activity.translation.translator.translators).isEmpty());
        // After destroy no handler under the channel prefix may remain on the messenger.
        assertEquals(0, activity.messenger.handlers.keySet().stream().filter(name -> name.startsWith(API)).count());
    }

    /** Without a source language each text's detected one is used; blank texts stay; order holds. */
    @Test
    public void translateBatchDetectsSources() throws Exception {
        start(true);
        // The blank text " " comes back unchanged with a null source; "Hallo Welt" contains
        // "Hallo", so it is detected as de.
        assertEquals(List.of(Arrays.asList(new HostTranslationResult("Hallo", "Hallo [en]", "de", "en"), new HostTranslationResult(" ", " ", null, "en"),
                new HostTranslationResult("Salut", "Salut [en]", "fr", "en"), new HostTranslationResult("Hallo Welt", "Hallo Welt [en]", "de", "en"))),
                send("translateBatch", new HostTranslateBatchRequest(null, "en", Arrays.asList("Hallo", " ", "Salut", "Hallo Welt"))));
    }

    @Test
    public void failures() throws Exception {
        // The no-op classifier detects nothing, so a batch without a source language has none to
        // use.
        app.getSystemService(TextClassificationManager.class).setTextClassifier(TextClassifier.NO_OP);
        start(true);
        // A missing target language is reported with code "unknown" and null details.
        assertEquals(Arrays.asList("unknown", "Missing text or target language", null), send("translate", new HostTranslateRequest("Hallo", "de", null)));
        // The service's own error: no source language given and none detected.
        assertEquals(Arrays.asList("unknown", "No source language given or detected", null), send("translateBatch", new HostTranslateBatchRequest(null, "en", List.of("Hallo"))));
        // Any other error is wrapped as translationFailed.
        assertEquals("translationFailed", send("translateBatch", new HostTranslateBatchRequest("de", "en", Arrays.asList("Hallo", null))).get(0));
    }

    @Test
    public void unsupportedPlatform() throws Exception {
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        // With both services gone, every call answers "unsupportedPlatform" except isSupported,
        // which answers false rather than an error.
        context.removeSystemService(Context.TRANSLATION_MANAGER_SERVICE);
        context.removeSystemService(Context.TEXT_CLASSIFICATION_SERVICE);
        start(false);
        List<?> unsupported = Arrays.asList("unsupportedPlatform", "Translation is not available", null);
        assertEquals(unsupported, send("translateBatch", new HostTranslateBatchRequest("de", "en", List.of("Hallo"))));
        assertEquals(unsupported, send("detectLanguage", "Hallo"));
        assertEquals(List.of(false), send("isSupported"));
    }
}
