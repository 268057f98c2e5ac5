/*
 * Waits for the decor view to be attached, then listens for draws and runs onFrame on the main
 * thread after the first one. onViewAttachedToWindow swaps the attach listener for a draw
 * listener. onDraw sets drawn and posts the removal and the callback together, so the order is
 * attach, first draw, then the posted message.
 */
package app.frame;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.jvm.functions.Function0;

/** Calls onFrame once, after the decor view's first draw, then removes itself. */
public final class WindowDecorListener implements ViewTreeObserver.OnDrawListener, View.OnAttachStateChangeListener {
    public final View decorView;
    public final Function0 onFrame;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean drawn;

    public WindowDecorListener(View decorView, Function0 onFrame) {
        this.decorView = decorView;
        this.onFrame = onFrame;
    }

    @Override
    public void onDraw() {
        // More draws can happen before the posted message runs; drawn keeps them from posting a
        // second callback.
        if (drawn) return;
        drawn = true;
        // A draw listener cannot be removed while the draw runs, so removal waits for the next message.
        handler.post(() -> {
            decorView.getViewTreeObserver().removeOnDrawListener(this);
            onFrame.invoke();
        });
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // A detach before any attach only drops the attach listener, so no draw listener is added
        // and onFrame is never called.
        view.removeOnAttachStateChangeListener(this);
    }
}
