/*
 * A Function1 that passes its argument unchanged to result.success and returns null. The
 * callback's own return value carries nothing.
 */
package app.callbacks;

import app.bridge.MultiAdapter;
import app.media.CallkitPlugin;
import app.results.MethodResultImpl;
import kotlin.jvm.functions.Function1;

/**
 * Success of the integrity request (kind 2): its answer goes back to the caller as it is.
 */
public final class TokenResultHandler implements Function1 {
    public final MethodResultImpl result;
    public final int kind;

    public TokenResultHandler(MethodResultImpl result, CallkitPlugin plugin, MultiAdapter manager, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object response) {
        result.success(response);
        return null;
    }
}
