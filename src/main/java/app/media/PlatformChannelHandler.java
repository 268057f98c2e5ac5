/*
 * Adapts a success listener to a Kotlin callback. b passes the task's result straight to callback
 * and returns, so callback runs on whatever thread delivers the result.
 */
package app.media;

import kotlin.jvm.functions.Function1;

/**
 * A task success listener that hands the result to a one-value callback (kind 0).
 */
public final class PlatformChannelHandler implements s3.e_2 {
    public final Function1 callback;
    public final int kind;

    public PlatformChannelHandler(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void b(Object result) {
        callback.invoke(result);
    }
}
