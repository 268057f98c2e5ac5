/*
 * Bundles up to three untyped objects with an integer kind, so that one Runnable class can carry
 * many different deferred jobs to executors, handlers or threads. Each constructor fixes the kind
 * and fills first, second and third in the order that run expects. run switches on the kind, casts
 * the three slots back to the types that branch needs and performs the job. Several branches
 * report their outcome through a reply or callback object held in one slot, so the caller learns
 * the result only after the task has run. A slot whose type does not match the kind fails its cast
 * when run executes, not at construction.
 */
package app.callbacks

import actions.ActionCallback
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.f_2
import androidx.fragment.app.h0_2
import audio.AudioDeviceManager
import audio.AudioEngineImpl
import audio.AudioEngineLegacy
import audiofocus.AudioFocus
import audiosession.AudioConfig
import audiosession.AudioParams
import audiosession.AudioSession
import audiosession.AudioSessionHolder
import bridge.AudioCallback
import bridge.MethodHolder
import cct.TransportFactoryImpl
import completion.ResultCallback
import connection.ConnectionManager
import emoji.BackgroundLoader
import emoji.ExecutorLoaderCallback
import emoji.FontRequestMetadataLoader
import emoji.LoaderCallback
import errors.ShortcutException
import eventstore.EventStore
import eventstore.PersistEventTask
import handlers.Consumer
import language.LanguageDetector
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import org.webrtc.audio.JavaAudioDeviceModule
import outcomes.ErrorOutcome
import outcomes.Outcome
import outcomes.Source
import quickactions.ShortcutManager
import recording.StopTask
import results.MethodResultImpl
import routing.AudioRouter
import runtime.EventPayload
import runtime.TransportContext
import schedule.ScheduleConfig
import scheduling.EventScheduler
import services.IntentDispatcher
import services.WindowOwner
import session.ChannelSession
import shortcuts.ShortcutHelper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on the objects it was created with.
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch of run. Any value not matched by 0 through 13 falls through to the branch
     * that stops audio recording.
     */
    @JvmField
    val kind: Int
    /**
     * The three payload slots. Their meaning depends entirely on kind, and every constructor must
     * put each object in the slot its branch reads.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(owner: WindowOwner, window: Window, listener: (View?) -> Unit) {
        // Kind 5 attaches a view listener to the window's root view, as done in the matching
        // branch of run.
        kind = 5
        first = owner
        second = window
        third = listener
    }

    override fun run() {
        when (kind) {
            0 -> {
                // For single-text detection, the detector gets a one-element list and only the
                // first result is kept, so the reply receives one language rather than a list.
                val reply = first as ResultReply
                val detector = second as LanguageDetector
                val text = third as String
                // Any Throwable, including one from an empty result list or a failed element cast,
                // becomes a failure, so the reply is resolved once either way.
                val result: Result<DetectedLanguage> = try {
                    Result.success(detector.detect(listOf(text)).first() as DetectedLanguage)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                reply.resolve(result)
            }
            1 -> {
                val reply = first as ResultReply
                val detector = second as LanguageDetector
                @Suppress("UNCHECKED_CAST")
                val texts = third as List<String>
                val result: Result<Any?> = try {
                    // Batch detection passes the detector's whole result through unchanged as a
                    // success.
                    Result.success(detector.detect(texts))
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                reply.resolve(result)
            }
            2 -> {
                val dispatcher = first as IntentDispatcher
                val intent = second as Intent
                val callback = third as ResultCallback
                // The finally block completes the callback with null even when handleIntent
                // throws. The exception still propagates to the thread running this task.
                try {
                    dispatcher.handleIntent(intent)
                } finally {
                    callback.setResult(null)
                }
            }
            3 -> {
                val holder = first as MethodHolder
                val method = third as String
                val arguments = second
                val invoker = holder.invoker
                // If the holder has no invoker, the call is dropped and nothing is reported back.
                invoker?.invokeMethod(method, arguments, null)
            }
            4 -> {
                val container = second.let { first as ViewGroup }
                val view = second as View
                val effect = third as f_2
                // The view transition is ended on the container before the effect object is passed
                // on in the next line.
                container.endViewTransition(view)
                (effect.c.m as h0_2).c(effect)
            }
            5 -> {
                val owner = first as WindowOwner
                val window = second as Window
                @Suppress("UNCHECKED_CAST")
                val listener = third as (View?) -> Unit
                // peekDecorView returns null when the decor view has not been created yet. In that
                // case a null root view is passed on, rather than forcing the decor view to be
                // created.
                val decorView = window.peekDecorView()
                WindowOwner.attachRootView(owner, decorView?.rootView, listener)
            }
            6 -> {
                val loader = first as BackgroundLoader
                val callback = second as LoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // A missing configuration is turned into an exception so that the shared catch
                    // below reports it through the callback.
                    val config = com.bumptech.glide.c_2.m(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = config.metadataLoader as FontRequestMetadataLoader
                    // The executor is written while holding fontLoader.lock, so the assignment is
                    // synchronized with any other code that locks the same object.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    // Loading starts only after the executor has been set on the loader.
                    config.metadataLoader.load(ExecutorLoaderCallback(callback, executor))
                } catch (e: Throwable) {
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            // Kinds 7 to 9 only forward their three slots, in order, to static methods on the
            // renderer classes. The latch in kinds 7 and 8 is passed through untouched.
            7 -> EglRenderer.f(first as EglRenderer, second as CountDownLatch, third as EglRenderer.FrameListener)
            8 -> EglRenderer.b(first as EglRenderer, second as CountDownLatch, third as EglRenderer.RenderListener)
            9 -> VideoFileRenderer.d(first as VideoFileRenderer, second as VideoFrame.I420Buffer, third as VideoFrame)
            10 -> {
                val session = first as ChannelSession
                val source = second as Source
                val outcome = third as Outcome
                val manager = session.connectionManager
                // The outcome is assumed to be an ErrorOutcome; any other Outcome type fails this
                // cast.
                val cause = (outcome as ErrorOutcome).cause
                val pending = manager.pending
                // This is an identity check. The pending entry is released only if this exact
                // source is still the pending one, so a late failure for a source that has since
                // been replaced is ignored.
                if (pending != null && source === pending.source) {
                    // Clearing pending before the release means a second failure for the same
                    // source finds null and cannot release the entry twice.
                    manager.pending = null
                    manager.release(pending, cause = cause, onComplete = ActionCallback(15, manager, cause))
                }
            }
            11 -> {
                val shortcutManager = first as ShortcutManager
                val items = second as ArrayList<*>
                val reply = third as ResultReply
                // Any Exception from setting the shortcuts is replaced by a ShortcutException with
                // a fixed code and message. The caught exception is not attached to it.
                try {
                    ShortcutHelper.setDynamicShortcuts(shortcutManager.context as Context, items)
                } catch (e: Exception) {
                    reply.resolve(
                        Result.failure<Any?>(
                            ShortcutException(
                                "quick_action_setshortcutitems_failure",
                                "Exception thrown when setting dynamic shortcuts", null
                            )
                        )
                    )
                    // Returning here keeps the success resolve below from running after a failure.
                    return
                }
                reply.resolve(Result.success(Unit))
            }
            12 -> {
                val scheduler = first as EventScheduler
                val transportContext = second as TransportContext
                val event = third as EventPayload
                val logger = EventScheduler.LOGGER
                try {
                    // The backend is looked up by name. An unregistered name only logs a warning,
                    // and the event is not persisted.
                    val backend = scheduler.backendRegistry.get(transportContext.backendName())
                    if (backend == null) {
                        val message = "Transport backend '" + transportContext.backendName() + "' is not registered"
                        logger.warning(message)
                    } else {
                        // The decorated event is persisted by a PersistEventTask, which the
                        // scheduler's guard runs as a critical section.
                        val decorated = (backend as TransportFactoryImpl).decorate(event)
                        val guard = scheduler.guard
                        val task = PersistEventTask(scheduler, transportContext, decorated)
                        (guard as EventStore).runCriticalSection(task)
                    }
                } catch (e: Exception) {
                    // Failures are logged, not rethrown, so the task ends normally.
                    logger.warning("Error scheduling event " + e.message)
                }
            }
            13 -> {
                val holder = first as AudioSessionHolder
                val params = second as AudioParams
                val devices = (third as AudioConfig).devices
                // The engine is created once and cached on the holder. Later runs skip creation,
                // so params and the engine type apply only on the first run.
                var engine = holder.engine
                if (engine == null) {
                    val context = holder.context
                    val callback = AudioCallback(0)
                    // From API level 31 (S) onward, the router-based engine with a main-looper
                    // handler is used; older versions get the legacy engine.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val focus = AudioFocus(false)
                        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        val deviceManager = AudioDeviceManager(context, focus, audioManager, callback)
                        val mainLooper = Looper.getMainLooper()
                        val handler = Handler(mainLooper)
                        val router = AudioRouter(audioManager, handler, focus)
                        engine = AudioEngineImpl(context, callback, router, focus, devices, deviceManager, 0)
                    } else {
                        engine = AudioEngineLegacy(context, false, callback, devices)
                    }
                    AudioSessionHolder.configure(engine, params)
                    engine.setListener(Consumer(16))
                    holder.engine = engine
                }
                // The started flag makes start and device selection happen once per holder, even
                // if the task is run repeatedly.
                if (!holder.started) {
                    engine.start()
                    engine.selectDevices(devices)
                    holder.started = true
                }
            }
            else -> {
                // Stopping is requested on the thread running this task. The success or the caught
                // throwable is then posted to the session's handler, so the result is delivered on
                // that handler's thread.
                val audioModule = first as JavaAudioDeviceModule
                val handler = (second as AudioSession).handler
                val result = third as MethodResultImpl
                try {
                    audioModule.requestStopRecording()
                    handler.post(StopTask(result, 6))
                } catch (e: Throwable) {
                    handler.post(com.cloudwebrtc.webrtc.audio.b_2(15, result, e))
                }
            }
        }
    }

    /**
     * Builds a kind 3 task. Note the slot order: the arguments go into second and the method name
     * into third.
     */
    constructor(holder: MethodHolder, method: String, arguments: Any?) {
        kind = 3
        first = holder
        third = method
        second = arguments
    }

    /**
     * General constructor for kinds without a dedicated one. The caller must use the slot order of
     * that kind's branch; for example, single-text detection is built as (reply, detector, text,
     * 0).
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds a kind 12 task from the scheduler, the transport context and the event.
     */
    constructor(scheduler: EventScheduler, transportContext: TransportContext, config: ScheduleConfig, event: EventPayload) {
        kind = 12
        first = scheduler
        second = transportContext
        third = event
    }
}
