/*
 * Wraps another MethodResult so that each success, error and notImplemented call is re-posted as a
 * runnable to a Handler bound to the main looper, and the wrapped messenger is reached only from
 * there. The kind value picks which runnables are posted: kind 0 uses ErrorTask, TaskRunnable and
 * ValueTask, and any other kind uses a second set of runnables.
 */
package app.channel;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import app.messaging.MethodResult;

import tasks.ValueTask;

/**
 * A wrapper for {@link WrappedResult} that delivers each call on the main thread.
 */
public final class MainThreadResult implements MethodResult {
	public final int kind;
	public final MethodResult messenger;
	public final Handler handler;

	/**
	 * Both constructor branches build the same main-looper Handler and store the same messenger,
	 * so kind only affects which runnables the callbacks post later.
	 */
	public MainThreadResult(MethodResult messenger, int kind) {
		this.kind = kind;
		switch (kind) {
			case 1:
				this.handler = new Handler(Looper.getMainLooper());
				this.messenger = messenger;
				return;
			default:
				this.messenger = messenger;
				this.handler = new Handler(Looper.getMainLooper());
				return;
		}
	}

	@Override // ResultCallback
	public final void error(String errorCode, String errorMessage, Object errorDetails) {
		switch (this.kind) {
			case 0:
				// For kind 0 a null errorCode is rejected here, on the caller's thread, instead of
				// failing later inside the posted task.
				Intrinsics.checkNotNullParameter(errorCode, "errorCode");
				handler.post(new ErrorTask(this, errorCode, errorMessage, errorDetails, 0));
				return;
			default:
				handler.post(new ErrorTask(this, errorCode, errorMessage, errorDetails, 5));
				return;
		}
	}

	@Override // ResultCallback
	public final void notImplemented() {
		switch (this.kind) {
			case 0:
				// TaskRunnable kind 0 later calls messenger.notImplemented() from the main thread.
				handler.post(new TaskRunnable(this, 0));
				return;
			default:
				handler.post(new com.cloudwebrtc.webrtc.utils.a_2(1, messenger));
				return;
		}
	}

	@Override // ResultCallback
	public final void success(Object obj) {
		switch (this.kind) {
			case 0:
				handler.post(new ValueTask(3, this, obj));
				return;
			default:
				handler.post(new com.cloudwebrtc.webrtc.audio.b_2(8, this, obj));
				return;
		}
	}
}
