/*
 * Method result that ignores what the reply contains. success, error and notImplemented each
 * remove the pending timeout task from the owner's handler and then call ErrorNotifier.finish with
 * the shared pending flag and the context. Every reply therefore ends the wait in the same way,
 * and the timeout task can no longer run afterwards.
 */
package app.media;

import android.content.Context;

import com.cloudwebrtc.webrtc.audio.b_2;

import app.notifier.ErrorNotifier;

import app.messaging.MethodResult;

import kotlin.jvm.internal.Ref;

public final class TimeoutResult implements MethodResult {
    public final Context context;
    /**
     * Passed unchanged to ErrorNotifier.finish on every reply.
     */
    public final Ref.BooleanRef pending;
    public final b_2 timeoutTask;
    public final ErrorNotifier owner;

    public TimeoutResult(ErrorNotifier errorNotifier, b_2 timeoutTask, Ref.BooleanRef pendingResult, Context context) {
        this.owner = errorNotifier;
        this.timeoutTask = timeoutTask;
        this.pending = pendingResult;
        this.context = context;
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        this.owner.handler.removeCallbacks(this.timeoutTask);
        ErrorNotifier.finish(this.pending, this.context);
    }

    @Override
    public final void notImplemented() {
        this.owner.handler.removeCallbacks(this.timeoutTask);
        ErrorNotifier.finish(this.pending, this.context);
    }

    @Override
    public final void success(Object result) {
        this.owner.handler.removeCallbacks(this.timeoutTask);
        ErrorNotifier.finish(this.pending, this.context);
    }
}
