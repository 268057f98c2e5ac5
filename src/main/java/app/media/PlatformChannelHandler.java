package app.media;

/**
 * A task success listener that hands the result to a one-value callback (kind 0).
 */
public final class PlatformChannelHandler implements s3.e_2 {
    public final N5.l callback;
    public final int kind;

    public PlatformChannelHandler(N5.l callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void b(Object result) {
        callback.h(result);
    }
}
