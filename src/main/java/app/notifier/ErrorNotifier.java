/*
 * Bundles the context, channel and handler that the removal watcher uses. finish stops the call
 * services at most once per removal, through a flag shared by its callers.
 */
package app.notifier;

import android.content.Context;
import android.os.Handler;

import kotlin.jvm.internal.Ref;
import app.media.CallServiceUtils;

import channel.MethodInvoker;

/**
 * What the task-removal watcher needs from the running app (SharedState.instance): the app
 * context, the channel to the Dart side (null: none) and the main-thread handler for its timeout.
 */
public final class ErrorNotifier {
    public final Context context;
    public final MethodInvoker channel;
    public final Handler handler;

    public ErrorNotifier(Context context, MethodInvoker channel, Handler handler) {
        this.context = context;
        this.channel = channel;
        this.handler = handler;
    }

    /** The first finish of a removal (answer or timeout) stops the call services; later ones do nothing. */
    public static void finish(Ref.BooleanRef finished, Context context) {
        // The flag is a plain field with no lock. The answer and the timeout must both call finish
        // on one thread, such as the handler's, for the once-only rule to hold.
        if (!finished.element) {
            finished.element = true;
            CallServiceUtils.stopCallServices(context);
        }
    }
}
