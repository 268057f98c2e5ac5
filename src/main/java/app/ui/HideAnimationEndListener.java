/*
 * Finishes a hide or show animation of a DecorActionBar. Kind 0 does the full hide cleanup, while
 * any other kind only clears the current animation and asks the container to lay out again.
 */
package app.ui;

import android.view.View;

import modes.ModeCallback;

import viewcompat.AnimationListenerBase;

public final class HideAnimationEndListener extends AnimationListenerBase {

  public final int kind;
  public final DecorActionBar actionBar;

  public HideAnimationEndListener(DecorActionBar actionBar, int kind) {
    this.kind = kind;
    this.actionBar = actionBar;
  }

  @Override
  public final void onAnimationEnd() {
    int kind = this.kind;
    DecorActionBar actionBar = this.actionBar;
    switch (kind) {
      case 0:
        // The container was animated out: reset it and finish a deferred mode.
        if (actionBar.translateContent && actionBar.contentView != null) {
          actionBar.contentView.setTranslationY(0.0f);
          actionBar.container.setTranslationY(0.0f);
        }
        actionBar.container.setVisibility(View.GONE);
        actionBar.container.setTransitioning(false);
        actionBar.currentAnimation = null;
        ModeCallback callback = actionBar.modeCallback;
        // The deferred mode is reported finished once, and then both fields are cleared so it
        // cannot be reported again.
        if (callback != null) {
          callback.onModeFinished(actionBar.deferredMode);
          actionBar.deferredMode = null;
          actionBar.modeCallback = null;
        }
        View view = actionBar.overlayView;
        if (view != null) {
          view.requestApplyInsets();
        }
        break;
      default:
        actionBar.currentAnimation = null;
        actionBar.container.requestLayout();
        break;
    }
  }
}
