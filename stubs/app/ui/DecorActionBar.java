// Stands for appcompat's window decor action bar: its container slides out on hide and back on show.
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import widgets.ActionBarContainer;

import modes.ModeCallback;

public class DecorActionBar {
    public final ActionBarContainer container;
    public View contentView;
    public View overlayView;
    // The content slides with the container.
    public boolean translateContent;
    public ViewPropertyAnimator currentAnimation;
    // A mode whose finish waits for the hide to end.
    public ModeCallback modeCallback;
    public Object deferredMode;

    public DecorActionBar(ActionBarContainer container) {
        this.container = container;
    }

    /** Slides the container up by its height; listener kind 0 finishes the hide. */
    public void hide() {
        container.setTransitioning(true);
        float endY = -container.getHeight();
        if (translateContent && contentView != null) {
            contentView.animate().translationY(endY).setDuration(250);
        }
        currentAnimation = container.animate().translationY(endY).setDuration(250)
                .setListener(new HideAnimationEndListener(this, 0));
    }

    /** Slides the container back; listener kind 1 ends the show. */
    public void show() {
        container.setVisibility(View.VISIBLE);
        currentAnimation = container.animate().translationY(0).setDuration(250)
                .setListener(new HideAnimationEndListener(this, 1));
    }
}
