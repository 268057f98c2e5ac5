/*
 * Lets a waiting thread receive the outcome of an asynchronous callback. On success a value is
 * stored in the shared AtomicReference; on error it is left untouched. Both paths count the latch
 * down once, so a thread waiting on the latch is released either way.
 */
package app.media;

import app.bridge.ResultCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LatchCallback implements ResultCallback {
    public final int variant;
    public final AtomicReference result;
    public final CountDownLatch latch;

    public LatchCallback(AtomicReference atomicReference, CountDownLatch countDownLatch, int variant) {
        this.variant = variant;
        this.result = atomicReference;
        this.latch = countDownLatch;
    }

    @Override
    public final void onSuccess(Object value) {
        int i = this.variant;
        switch (i) {
            case 0:
                Void unused = (Void) value;
                this.result.set(true);
                this.latch.countDown();
                return;
            default:
                String text = (String) value;
                this.result.set(text);
                this.latch.countDown();
                return;
        }
    }

    @Override
    public final void onError(Exception exc) {
        int i = this.variant;
        switch (i) {
            case 0:
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
                return;
        }
    }
}
