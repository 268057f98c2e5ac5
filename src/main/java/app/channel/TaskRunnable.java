/*
 * Runs one of many deferred jobs, chosen by kind, against a single target object that run() casts
 * to the type that job expects. Callers must pair each kind with a target of the matching type, or
 * run() fails with a ClassCastException; any kind outside 0 to 28 treats the target as a
 * DelayedTask. Several jobs reschedule themselves or drain queues owned by their target: the
 * serial executor job re-posts itself until its queue is empty. Other jobs forward a
 * notImplemented call, update lifecycle state, take a memory-usage sample, and build emoji
 * metadata from a downloaded font.
 */
package app.channel;

import messaging.CallAudioRouter;

import callbacks.PendingCall;

import kotlin.jvm.internal.Intrinsics;

import compat.CompatImpl;

import connectivity.ConnectivityReceiver;

import cpu.CpuUsageTracker;

import credentials.GetUnknown;

import delayed.DelayedTask;

import app.media.ReplyFailureNotifier;
import device.AudioModeHelper;

import diagnostics.DiagnosticLogger;

import emoji.EmojiFontLoader;
import emoji.FontProviderHelper;
import emoji.LoaderCallback;

import errors.ErrorReporter;

import eventbus.BusEvent;

import events.EventType;

import executor.TaskExecutor;

import fonts.FontResult;

import futures.ObservedFuture;

import lines.LineSequence;

import loader.InitTask;

import logging.LogLevel;

import memory.MemorySnapshot;
import memory.MemoryStatus;
import memory.MemoryUsageCollector;

import app.monitoring.Monitor;

import pending.PendingQueue;

import app.messaging.SinkBinder;

import prefs.PreferenceQueue;

import resources.ResourceHelper;

import selector.SelectorController;

import app.util.sequence.SequenceImpl;

import serial.SerialExecutor;

import shared.AutoInitHandler;
import shared.EmojiMetadata;
import shared.ServiceBindRequest;

import task.PendingTask;

import text.CharsetHolder;
import text.TextFunctions;

import logging.EventLog;

import app.callbacks.TranslationService;

import typeface.TypefaceFactory;

import util.SystemReader;
import util.TextUtil;

import work.TranslationTask;

import activity.DeferredAction;
import activity.PostedCallback;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.translation.Translator;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.cloudwebrtc.webrtc.record.FrameCapturer;
import com.telsalor.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;
import com.ryanheise.audioservice.AudioService;

import io.flutter.plugin.platform.u_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
	// Selects which task run() performs.
	public final int kind;
	/**
	 * The object the selected job acts on, and the owner of any state that job reads or changes.
	 */
	public final Object target;

	public TaskRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Always selects kind 1 and drops the event; the entry's key must be an AutoInitHandler.
	 */
	public TaskRunnable(Map.Entry entry, BusEvent event) {
		this.kind = 1;
		this.target = entry;
	}

	/**
	 * Fetches font info, which must report result code 0, then builds a Typeface and maps the font
	 * file into memory to read emoji metadata from it. The result reaches the loader's callback
	 * through onLoaded, and any Throwable along the way goes to onFailed instead. cleanUp runs
	 * after either path.
	 */
	private final void loadEmojiFont() {
		EmojiFontLoader loader = (EmojiFontLoader) this.target;
		// Nothing is fetched when no callback is set; the callback is read again under the lock
		// after loading, because it can change meanwhile.
		synchronized (loader.lock) {
			if (loader.callback == null) {
				return;
			}
		}
		try {
			FontResult fontResult = loader.retrieveFontInfo();
			int resultCode = fontResult.resultCode;
			if (resultCode == 2) {
				synchronized (loader.lock) {
				}
			}
			// Any nonzero code, including 2, throws here, and the outer catch reports it through
			// onFailed.
			if (resultCode != 0) {
				throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
			}
			EmojiMetadata metadata;
			try {
				Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
				FontProviderHelper fontHelper = loader.fontHelper;
				Context context = loader.context;
				fontHelper.getClass();
				FontResult[] fontResults = new FontResult[]{fontResult};
				Trace.beginSection(ResourceHelper.sectionName("TypefaceCompat.createFromFontInfo"));
				Typeface typeface;
				try {
					typeface = TypefaceFactory.impl.createTypeface(context, fontResults, 0);
				} catch (Throwable th) {
					// Each catch ends the open trace section before rethrowing, so every
					// beginSection is matched by an endSection on both the normal and the failing
					// path.
					Trace.endSection();
					throw th;
				}
				Trace.endSection();
				MappedByteBuffer mappedBuffer = ResourceHelper.mapFont(loader.context, fontResult.uri);
				// A mapping failure and a null typeface lead to the same error.
				if (mappedBuffer == null || typeface == null) {
					throw new RuntimeException("Unable to open file.");
				}
				try {
					Trace.beginSection("EmojiCompat.MetadataRepo.create");
					metadata = new EmojiMetadata(typeface, ResourceHelper.readMetadata(mappedBuffer));
				} catch (Throwable th) {
					Trace.endSection();
					throw th;
				}
				Trace.endSection();
			} catch (Throwable th2) {
				Trace.endSection();
				throw th2;
			}
			Trace.endSection();
			synchronized (loader.lock) {
				LoaderCallback callback = loader.callback;
				if (callback != null) {
					callback.onLoaded(metadata);
				}
			}
			loader.cleanUp();
		} catch (Throwable error) {
			synchronized (loader.lock) {
				LoaderCallback callback = loader.callback;
				if (callback != null) {
					callback.onFailed(error);
				}
			}
			loader.cleanUp();
		}
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.kind) {
			// Posted by MainThreadResult, so the wrapped messenger receives notImplemented on the
			// main thread.
			case 0:
				((MainThreadResult) this.target).messenger.notImplemented();
				return;
			case 1:
				CallAudioRouter autoInit = ((AutoInitHandler) ((Map.Entry) this.target).getKey()).autoInit;
				// A sync is started only while auto-init is enabled; otherwise nothing happens.
				if (autoInit.isAutoInitEnabled()) {
					FirebaseMessaging firebaseMessaging = (FirebaseMessaging) autoInit.host;
					firebaseMessaging.startSyncIfNecessary();
				}
				return;
			case 2:
				AudioService audioService = (AudioService) this.target;
				// The notification is refreshed only while the service is in the foreground;
				// posting with the same fixed id replaces the one already shown.
				if (audioService.inForeground) {
					((NotificationManager) audioService.getSystemService("notification")).notify(1124, audioService.buildNotification());
					return;
				}
				return;
			case 3:
				PendingQueue pendingQueue = (PendingQueue) this.target;
				ArrayList tasks = pendingQueue.tasks;
				// Runs queued tasks from the head, in order, while no request is active, and stops
				// once one becomes active, for example because the task just run started one. A
				// task is removed only after it runs, so one that throws stays at the head.
				while (!tasks.isEmpty()) {
					if (pendingQueue.activeRequest == null) {
						((PendingTask) tasks.get(0)).action.run();
						tasks.remove(0);
					} else {
						return;
					}
				}
				return;
			case 4:
				Monitor monitor = (Monitor) this.target;
				CpuUsageTracker cpuTracker = monitor.owner.cpuTracker;
				ScheduledFuture scheduledFuture = cpuTracker.scheduledTask;
				// Each tracker is cancelled and rescheduled only if it currently has a scheduled
				// task, so a stopped tracker stays stopped; cancel(false) lets a run already in
				// progress finish.
				if (scheduledFuture != null) {
					scheduledFuture.cancel(false);
					cpuTracker.scheduledTask = null;
					cpuTracker.schedule();
				}
				MemoryUsageCollector memoryCollector = monitor.owner.memoryCollector;
				if (memoryCollector.scheduledTask != null) {
					Future future = memoryCollector.scheduledTask;
					if (future != null) {
						future.cancel(false);
					}
					memoryCollector.scheduledTask = null;
					memoryCollector.schedule();
				}
				return;
			case 5:
				TranslationService translationService = (TranslationService) this.target;
				Iterator translators = ((LinkedHashMap) translationService.translators).values().iterator();
				// Every translator is destroyed before the map is cleared, so none stays open
				// after losing its map entry.
				while (translators.hasNext()) {
					((Translator) translators.next()).destroy();
				}
				((LinkedHashMap) translationService.translators).clear();
				return;
			case 6:
				ConnectivityReceiver receiver = (ConnectivityReceiver) this.target;
				SinkBinder eventSink = receiver.sink;
				ConnectivityManager connectivityManager = (ConnectivityManager) receiver.connectivity.manager;
				// Sends the active network's capabilities, converted by SystemReader.networkTypes,
				// to the event sink.
				eventSink.success(SystemReader.networkTypes(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
				return;
			case 7:
				SelectorController selectorController = (SelectorController) this.target;
				selectorController.callback().onError(new GetUnknown(
						"Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based"
								+ " context."));
				return;
			case 8:
				PreferenceQueue preferenceQueue = (PreferenceQueue) this.target;
				// The queue is locked while it is joined, so no entry is added or removed halfway
				// through. A separator follows every entry, the last included: entries a and b
				// with separator "," are stored as "a,b,". apply() writes the string
				// asynchronously.
				synchronized ((ArrayDeque) preferenceQueue.queue) {
					SharedPreferences.Editor editor = ((SharedPreferences) preferenceQueue.preferences).edit();
					String key = (String) preferenceQueue.key;
					StringBuilder sb = new StringBuilder();
					Iterator entries = ((ArrayDeque) preferenceQueue.queue).iterator();
					while (entries.hasNext()) {
						String value = (String) entries.next();
						sb.append(value + ((String) preferenceQueue.separator));
					}
					editor.putString(key, sb.toString()).apply();
				}
				return;
			case 9:
				ServiceBindRequest request = (ServiceBindRequest) this.target;
				StringBuilder message = new StringBuilder("Service took too long to process intent: ");
				message.append(request.intent.getAction());
				message.append(" finishing.");
				Log.w("FirebaseMessaging", message.toString());
				// The waiting task is completed with null anyway, so whoever waits on it is
				// released even though processing ran too long.
				request.completion.trySetResult(null);
				return;
			case 10:
				ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
				androidx.lifecycle.LifecycleRegistry registry = lifecycleOwner.mRegistry;
				// ON_PAUSE is sent only when no activity is resumed, and ON_STOP only when none is
				// started and a pause was already sent, so a stop never comes before its pause.
				if (lifecycleOwner.mResumedCounter == 0) {
					lifecycleOwner.mPauseSent = true;
					registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
				}
				if (lifecycleOwner.mStartedCounter == 0 && lifecycleOwner.mPauseSent) {
					registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
					lifecycleOwner.mStopSent = true;
				}
				return;
			case 11:
				((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) this.target).reset();
				return;
			case 12:
				SerialExecutor serialExecutor = (SerialExecutor) this.target;
				Executor executor = serialExecutor.executor;
				ConcurrentLinkedQueue queue = serialExecutor.queue;
				AtomicBoolean running = serialExecutor.running;
				// The compare-and-set lets only one drainer run at a time; a second call returns
				// at once.
				if (!running.compareAndSet(false, true)) {
					return;
				}
				try {
					Runnable runnable = (Runnable) queue.poll();
					if (runnable != null) {
						runnable.run();
					}
					return;
				} finally {
					running.set(false);
					if (!queue.isEmpty()) {
						executor.execute(new TaskRunnable(serialExecutor, 12));
					}
				}
			case 13:
				ObservedFuture observedFuture = (ObservedFuture) this.target;
				// A cancelled future is skipped. For any other future, get() surfaces the failure
				// of a finished computation so that it can be reported.
				if (!observedFuture.isCancelled()) {
					try {
						observedFuture.get();
					} catch (Exception e) {
						ErrorReporter.report(e);
					}
					return;
				}
				return;
			case 14:
				FrameCapturer.a((FrameCapturer) this.target);
				return;
			case 15:
				((SinkBinder) this.target).endOfStream();
				return;
			case 16:
				FlutterCallkitIncomingPlugin.Companion.a((Bundle) this.target);
				return;
			case 17:
				FlutterCallkitIncomingPlugin.Companion.b(this.target);
				return;
			case 18:
				InitTask initTask = (InitTask) this.target;
				initTask.owner.flutterJni.prefetchDefaultFontManager();
				return;
			case 19:
				DeferredAction deferredAction = (DeferredAction) this.target;
				Runnable pendingRunnable = deferredAction.pending;
				// The pending runnable runs at most once and is cleared only after it returns; if
				// it throws, it stays set.
				if (pendingRunnable != null) {
					pendingRunnable.run();
					deferredAction.pending = null;
				}
				return;
			case 20:
				PostedCallback.invoke((PostedCallback) this.target);
				return;
			case 21:
				((u_2) this.target).e(false);
				return;
			case 22:
				loadEmojiFont();
				return;
			case 23:
				CpuUsageTracker cpuUsageTracker = (CpuUsageTracker) this.target;
				// Failures are logged at error level instead of escaping from run().
				try {
					cpuUsageTracker.track();
					return;
				} catch (Exception e) {
					cpuUsageTracker.logger.log(LogLevel.Error, "Failed to track CPU usage", e);
					return;
				}
			case 24:
				MemoryUsageCollector collector = (MemoryUsageCollector) this.target;
				// Unless alwaysCollect is set, a sample is taken only when the sampler accepts the
				// configured sample rate.
				if (!collector.alwaysCollect && !collector.sampler.shouldSample(collector.settings.sampleRate())) {
					return;
				}
				ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
				ActivityManager.getMyMemoryState(runningAppProcessInfo);
				int importance = runningAppProcessInfo.importance;
				// Map the process importance to the reported process state.
				String processState;
				if (importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					if (importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE || importance == RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE_PRE_26) {
						processState = "user_service";
					} else if (importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
						processState = "foreground";
					} else if (importance == RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE) {
						processState = "user_service";
					} else {
						// A service process counts as background; any other importance maps to
						// null, and no sample is recorded.
						processState = importance != RunningAppProcessInfo.IMPORTANCE_SERVICE ? null : "background";
					}
				} else {
					processState = "foreground";
				}
				if (processState == null) {
					return;
				}
				long elapsedRealtime = SystemClock.elapsedRealtime();
				long lastCollectionTime = collector.lastCollectionTime;
				// The interval is the time since the previous collection, or 0 on the first run or
				// if the clock reads earlier than before: a last collection at 10000 ms and a
				// reading of 25000 ms give 15000.
				long interval = (lastCollectionTime == 0 || (elapsedRealtime = elapsedRealtime - lastCollectionTime) < 0) ? 0L : elapsedRealtime;
				collector.lastCollectionTime = SystemClock.elapsedRealtime();
				// Memory figures are converted to kilobytes and passed through sanitize.
				long maxMemory = collector.sanitize(Runtime.getRuntime().maxMemory() / 1024);
				long totalMemory = collector.sanitize(Runtime.getRuntime().totalMemory() / 1024);
				long freeMemory = collector.sanitize(Runtime.getRuntime().freeMemory() / 1024);
				Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
				Debug.getMemoryInfo(memoryInfo);
				int totalPss = memoryInfo.getTotalPss();
				// A negative PSS is logged and recorded as 0.
				if (totalPss < 0) {
					collector.logger.log(LogLevel.Debug, TextUtil.surround(totalPss, "MemoryUsageCollector: Got a negative memory value: ", ", resetting to 0"), null);
					totalPss = 0;
				}
				SystemReader statusReader = collector.statusReader;
				MemoryStatus status;
				try {
					File file = new File("/proc/self/status");
					Charset charset = CharsetHolder.charset;
					InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
					Long rss = null;
					Long rssAnon = null;
					Long swap = null;
					try {
						// Each line's key is the text before ':', and only VmRSS, VmSwap and, from
						// API 28, RssAnon are read.
						Iterator lines = new SequenceImpl(new LineSequence(bufferedReader, 1)).iterator();
						while (lines.hasNext()) {
							String line = (String) lines.next();
							String lineKey = TextFunctions.beforeDelimiter(line, ':');
							if (lineKey.equals("VmRSS")) {
								rss = SystemReader.parseKilobytes(line);
							} else if (lineKey.equals("RssAnon") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
								rssAnon = SystemReader.parseKilobytes(line);
							} else if (lineKey.equals("VmSwap")) {
								swap = SystemReader.parseKilobytes(line);
							}
						}
					} catch (Throwable th4) {
						// The reader is closed with the failure attached, and the rethrow reaches
						// the outer catch, which logs it and records no values.
						CompatImpl.closeWithCause(bufferedReader, th4);
						throw th4;
					}
					bufferedReader.close();
					// A full status needs both RssAnon and VmSwap; otherwise only the RSS value is
					// kept.
					if (rssAnon != null && swap != null) {
						status = new MemoryStatus(rss, rssAnon, swap);
					} else {
						status = new MemoryStatus(6, rss);
					}
				} catch (Exception e) {
					((DiagnosticLogger) statusReader.logger).log(LogLevel.Debug, "Failed to read memory from /proc/self/status", e);
					status = new MemoryStatus(7, null);
				}
				Long rssValue = status.rss;
				// A missing RSS is recorded as 0.
				long rssKb = collector.sanitize(rssValue != null ? rssValue.longValue() : 0L);
				long nativeHeapSize = collector.sanitize(Debug.getNativeHeapSize() / 1024);
				long nativeHeapFree = collector.sanitize(Debug.getNativeHeapFreeSize() / 1024);
				Number rssAnonValue = status.rssAnon;
				Long rssAnonKb = rssAnonValue != null ? Long.valueOf(collector.sanitize(rssAnonValue.longValue())) : null;
				Number swapValue = status.swap;
				Long swapKb = swapValue != null ? Long.valueOf(collector.sanitize(swapValue.longValue())) : null;
				MemorySnapshot snapshot = new MemorySnapshot(maxMemory, totalMemory, freeMemory, totalPss, Long.valueOf(rssKb), nativeHeapSize, nativeHeapFree, interval, rssAnonKb, swapKb, processState);
				// The snapshot is recorded as a MEMORY_USAGE event stamped with the collector
				// clock's current time.
				EventLog.record(collector.eventSink, snapshot, collector.clock.currentTime(), EventType.MEMORY_USAGE, null, null, null, null, null, false, false, 1016);
				return;
			case 25:
				ReplyFailureNotifier restarter = (ReplyFailureNotifier) this.target;
				MainActivity mainActivity = (MainActivity) restarter.owner;
				Intent intent = new Intent(mainActivity, MainActivity.class);
				// Starts a fresh MainActivity in a new, cleared task, closes every activity in
				// this affinity, then kills the current process, which restarts the app.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				mainActivity.startActivity(intent);
				mainActivity.finishAffinity();
				android.os.Process.killProcess(android.os.Process.myPid());
				return;
			case 26:
				AudioModeHelper.reset((AudioManager) this.target);
				return;
			case 27:
				TranslationService translationService2 = (TranslationService) this.target;
				Intrinsics.checkNotNullParameter(translationService2, "this$0");
				((TaskExecutor) translationService2.executor).submit(new TranslationTask(translationService2, 2));
				return;
			case 28:
				((PendingCall) this.target).invoke();
				return;
			default:
				((DelayedTask) this.target).execute();
				return;
		}
	}
}
