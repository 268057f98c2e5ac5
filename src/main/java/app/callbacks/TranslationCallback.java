/*
 * Consumer passed to asynchronous Android translation calls: it stores the delivered
 * TranslationResponse or Translator in a shared ObjectRef, then counts down a latch so a thread
 * waiting on it can read the value.
 */
package app.callbacks;

import android.view.translation.TranslationResponse;
import android.view.translation.Translator;

import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class TranslationCallback implements Consumer {
    /**
     * 0 treats the incoming value as a TranslationResponse; any other kind treats it as a
     * Translator.
     */
    public final int kind;
    public final ObjectRef holder;
    public final CountDownLatch latch;

    public TranslationCallback(ObjectRef holder, CountDownLatch countDownLatch, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.latch = countDownLatch;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                TranslationResponse translationResponse = (TranslationResponse) value;
                this.holder.element = translationResponse;
                // Counting down after the store makes the stored value visible to the thread that
                // returns from await on this latch.
                this.latch.countDown();
                break;
            default:
                Translator translator = (Translator) value;
                this.holder.element = translator;
                this.latch.countDown();
                break;
        }
    }
}
