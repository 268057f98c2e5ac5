/*
 * Turns a failure into a successful answer: onFailure sends CallkitPlugin.toStatusMap(exception)
 * through result.success, so the caller gets the status map and never an error. The plugin
 * argument is not kept.
 */
package app.results;

import app.media.CallkitPlugin;
import app.tasks.FailureListener;

/**
 * Answers a failed integrity request (kind 1) with its status map (CallkitPlugin.toStatusMap), not
 * an error.
 */
public final class ResultErrorForwarder implements FailureListener {
    public final int kind;
    public final MethodResultImpl result;

    public ResultErrorForwarder(int kind, MethodResultImpl result, CallkitPlugin plugin) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void onFailure(Exception exception) {
        result.success(CallkitPlugin.toStatusMap(exception));
    }
}
