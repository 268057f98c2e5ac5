/*
 * Runnable with five untyped slots whose meaning depends on kind, which is set by the constructor
 * that built it. Kinds 0 and 1 run a batch or single translation on a TranslationService and pass
 * a success or a wrapped failure to a TranslationContinuation. Kind 2 forwards its slots to
 * MethodCallHandlerImpl.a. Kind 3 applies an audio route and reschedules itself through the
 * router's Handler. Any other kind initialises a named Firebase app and completes a TaskSource
 * with the outcome. One slot holds different things per kind, so the constructors and switch cases
 * must agree on the mapping.
 */
package app.callbacks;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import checks.Preconditions;
import collections.ListUtils;
import collections.SingletonListUtilsKt;

import com.cloudwebrtc.webrtc.MethodCallHandlerImpl;

import firebase.FirebaseApp;
import firebase.AppOptions;
import firebase.AppOptionsBuilder;
import flutterfire.AppInitTask;
import flutterfire.CorePlugin;
import flutterfire.FirebaseOptionsMessage;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;

import media.AudioRoute;
import messaging.CallAudioRouter;

import org.webrtc.MediaStreamTrack;

import kotlin.jvm.internal.Intrinsics;
import runtime.ResultCalls;
import tasks.Task;
import tasks.TaskSource;
import util.TaskUtils;

public final class TranslationTask implements Runnable {
    /**
     * 0 is batch translate, 1 single translate and 3 audio route, each set by its own constructor;
     * 2 and any other value come only from the six-argument constructor.
     */
    public final int kind;
    public final Object receiver;
    public final Object text;
    public final Object payload;
    public final Object request;
    public final Object callback;

    /**
     * Kind 1: text holds the input, payload the request, and request the target language.
     */
    public TranslationTask(TranslationService translationService, String inputText, HostTranslateRequest translateRequest, String language, TranslationContinuation translationContinuation) {
        this.kind = 1;
        this.receiver = translationService;
        this.text = inputText;
        this.payload = translateRequest;
        this.request = language;
        this.callback = translationContinuation;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TranslationService translationService = (TranslationService) this.receiver;
                List texts = (List) this.payload;
                HostTranslateBatchRequest hostTranslateBatchRequest = (HostTranslateBatchRequest) this.request;
                // The target language comes from the text slot; only sourceLanguage is read from
                // the batch request.
                String language = (String) this.text;
                TranslationContinuation translationContinuation = (TranslationContinuation) this.callback;
                try {
                    translationContinuation.onResult(ResultCalls.success(translationService.translateBatch(hostTranslateBatchRequest.sourceLanguage, language, texts)));
                } catch (Throwable th) {
                    // getClass() only forces a NullPointerException on a null service; wrapError
                    // itself is static.
                    translationService.getClass();
                    // Any Throwable thrown in the try, Errors included, is wrapped and reported as
                    // a failure result.
                    translationContinuation.onResult(ResultCalls.failure(TranslationService.wrapError(th)));
                }
                break;
            }
            case 1: {
                TranslationService translationService = (TranslationService) this.receiver;
                String inputText = (String) this.text;
                HostTranslateRequest hostTranslateRequest = (HostTranslateRequest) this.payload;
                String language = (String) this.request;
                TranslationContinuation translationContinuation = (TranslationContinuation) this.callback;
                try {
                    // A single text is sent as a one-element list through translateTexts, and the
                    // first result is returned.
                    List texts = SingletonListUtilsKt.listOf(inputText);
                    translationContinuation.onResult(ResultCalls.success((HostTranslationResult) ListUtils.first(translationService.translateTexts(hostTranslateRequest.sourceLanguage, language, texts))));
                } catch (Throwable th) {
                    translationService.getClass();
                    translationContinuation.onResult(ResultCalls.failure(TranslationService.wrapError(th)));
                }
                break;
            }
            case 2:
                MethodCallHandlerImpl.a((MethodCallHandlerImpl) this.receiver, (MediaStreamTrack) this.payload, (String) this.text, (String) this.request, (String) this.callback);
                break;
            case 3: {
                CallAudioRouter callAudioRouter = (CallAudioRouter) this.receiver;
                AudioManager audioManager = (AudioManager) this.request;
                AudioRoute route = (AudioRoute) this.text;
                Integer deviceId = (Integer) this.callback;
                List list = (List) this.payload;
                // Example with list [0, 200, 500]: this run applies the route and leaves [200,
                // 500], so a copy runs after 200 ms with that list. That run applies the route
                // again and posts another copy after 500 ms. The last run finds no remaining delay
                // and stops, so the route is applied once per list element.
                callAudioRouter.setAudioRoute(audioManager, route, deviceId, false);
                List remaining = ListUtils.dropFirst(list);
                Long delay = (Long) ListUtils.firstOrNull(remaining);
                if (delay != null) {
                    long delayMillis = delay;
                    TranslationTask translationTask = new TranslationTask(callAudioRouter, audioManager, route, deviceId, remaining);
                    // The router's source field is set to the task about to be posted, before it
                    // is posted.
                    callAudioRouter.source = translationTask;
                    ((Handler) callAudioRouter.state).postDelayed(translationTask, delayMillis);
                }
                break;
            }
            default: {
                Context context = (Context) this.receiver;
                FirebaseOptionsMessage options = (FirebaseOptionsMessage) this.payload;
                String appName = (String) this.text;
                TaskSource taskSource = (TaskSource) this.request;
                CorePlugin plugin = (CorePlugin) this.callback;
                try {
                    // A null context throws inside the try, so the failure reaches taskSource
                    // instead of the caller.
                    if (context == null) {
                        throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
                    }
                    AppOptionsBuilder builder = new AppOptionsBuilder();
                    String apiKey = options.apiKey;
                    // Only apiKey and appId go through checkNotEmpty; the other option fields are
                    // passed on as they are, possibly null.
                    Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
                    builder.apiKey = apiKey;
                    String appId = options.appId;
                    Preconditions.checkNotEmpty(appId, "ApplicationId must be set.");
                    String databaseUrl = options.databaseURL;
                    String messagingSenderId = options.messagingSenderId;
                    String projectId = options.projectId;
                    String storageBucket = options.storageBucket;
                    String trackingId = options.trackingId;
                    AppOptions appOptions = new AppOptions(appId, builder.apiKey, databaseUrl, trackingId, messagingSenderId, storageBucket, null, projectId);
                    try {
                        Looper.prepare();
                    } catch (Exception e) {
                        // The thread may already have a looper.
                    }
                    String authDomain = options.authDomain;
                    if (authDomain != null) {
                        Map<String, String> customAuthDomain = FlutterFirebasePlugin.customAuthDomain;
                        Intrinsics.checkNotNullExpressionValue(customAuthDomain, "customAuthDomain");
                        // The auth domain is stored under the app name before the app is
                        // initialised; when there is none, nothing is put for this name.
                        customAuthDomain.put(appName, authDomain);
                    }
                    FirebaseApp app = FirebaseApp.initialize(appOptions, context, appName);
                    plugin.getClass();
                    TaskSource appTaskSource = new TaskSource();
                    // App initialisation continues on the shared cached thread pool; this thread
                    // waits on the resulting task through TaskUtils.await and passes its value to
                    // taskSource.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new AppInitTask(app, appTaskSource, plugin));
                    Task task = appTaskSource.task;
                    Intrinsics.checkNotNullExpressionValue(task, "getTask(...)");
                    taskSource.setResult(TaskUtils.await(task));
                } catch (Exception e) {
                    taskSource.setException(e);
                }
                break;
            }
        }
    }

    /**
     * Kind 0: payload holds the texts, request the batch request, and text the target language.
     */
    public TranslationTask(TranslationService translationService, List list, HostTranslateBatchRequest hostTranslateBatchRequest, String language, TranslationContinuation translationContinuation) {
        this.kind = 0;
        this.receiver = translationService;
        this.payload = list;
        this.request = hostTranslateBatchRequest;
        this.text = language;
        this.callback = translationContinuation;
    }

    /**
     * Kind 3: after its first element, the list holds the delays in milliseconds before each
     * further run; see the example in case 3.
     */
    public TranslationTask(CallAudioRouter callAudioRouter, AudioManager audioManager, AudioRoute route, Integer deviceId, List list) {
        this.kind = 3;
        this.receiver = callAudioRouter;
        this.request = audioManager;
        this.text = route;
        this.callback = deviceId;
        this.payload = list;
    }

    /**
     * Generic form used for kind 2 and any other kind; for kind 2, text, request and callback must
     * be Strings and payload a MediaStreamTrack.
     */
    public TranslationTask(Object receiver, Object payload, String text, Object request, Object callback, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
        this.text = text;
        this.request = request;
        this.callback = callback;
    }
}
