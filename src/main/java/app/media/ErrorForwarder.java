/*
 * Failure listener that hands a task exception, with the stored result, to
 * CallkitPlugin.reportError. Both variant values take the same path, so the variant does not
 * change what happens.
 */
package app.media;

import app.results.MethodResultImpl;

import app.tasks.FailureListener;

public final class ErrorForwarder implements FailureListener {
    /**
     * MethodCallRouter passes 0 for requestToken failures and 1 for prepare failures.
     */
    public final int variant;
    public final CallkitPlugin plugin;
    public final MethodResultImpl result;

    public ErrorForwarder(int i, MethodResultImpl methodResultImpl, CallkitPlugin callkitPlugin) {
        this.variant = i;
        this.plugin = callkitPlugin;
        this.result = methodResultImpl;
    }

    @Override
    public final void onFailure(Exception exception) {
        int i = this.variant;
        switch (i) {
            case 0:
                this.plugin.reportError(exception, this.result);
                return;
            default:
                this.plugin.reportError(exception, this.result);
                return;
        }
    }
}
