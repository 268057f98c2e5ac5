/*
 * Implements an action bar on top of a Toolbar, keeping the title, display options and menu state
 * in a ToolbarWrapper and routing menu events to the window callback. Show, hide and isShowing map
 * directly onto the toolbar's View visibility. The menu presenter and builder callbacks are
 * installed on first menu access through ensureMenu, and menu rebuilds are posted to the toolbar's
 * animation queue. Bit 8 of the display options controls whether the title is shown, and an
 * explicit setTitle makes later window titles be ignored.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.HashAndStringOutlines;

import common.BoundCallback;

import listeners.BoundListener;

import menus.ActionItem;

import presenters.PanelCallback;

import tasks.BoundRunnable;

import viewcompat.ViewSupport;

import widgets.ExpandedItemPresenter;
import widgets.OverflowPresenter;
import widgets.ToolbarWrapper;

import java.util.ArrayList;
import java.util.Objects;

public final class ToolbarActionBarImpl extends BaseActionBar {
  public final ToolbarWrapper wrapper;
  public final Window.Callback windowCallback;
  public boolean stateFlag;
  public boolean menuCallbacksSet;
  public boolean menuVisible;
  public final ArrayList menuVisibilityListeners;
  /**
   * Runnable posted by invalidateOptionsMenu and removed again in onDestroy.
   */
  public final BoundRunnable menuInvalidator;
  public final BoundCallback menuCallback;

  public ToolbarActionBarImpl(
      Toolbar toolbar, CharSequence charSequence, ToolbarWindowCallback callback) {
    this.menuVisibilityListeners = new ArrayList<>();
    this.menuInvalidator = new BoundRunnable(this, 15);
    BoundListener clickListener = new BoundListener(this, 25);
    ToolbarWrapper wrapper = new ToolbarWrapper(toolbar, false);
    this.wrapper = wrapper;
    // The window callback must be non-null, and it is shared with the wrapper so both route menu
    // events to the same place.
    Objects.requireNonNull(callback);
    this.windowCallback = callback;
    wrapper.windowCallback = callback;
    toolbar.setOnMenuItemClickListener(clickListener);
    // The constructor title behaves like a window title: it is applied only while no explicit
    // title has been set, and it is shown only when display bit 8 is on.
    if (!wrapper.titleSet) {
      wrapper.title = charSequence;
      if ((wrapper.displayOptions & 8) != 0) {
        Toolbar toolbar2 = wrapper.toolbar;
        toolbar2.setTitle(charSequence);
        if (wrapper.titleSet) {
          ViewSupport.setPaneTitle(toolbar2.getRootView(), charSequence);
        }
      }
    }
    this.menuCallback = new BoundCallback(this, 28);
  }

  @Override
  public final boolean closeOptionsMenu() {
    ActionMenuView actionMenuView = this.wrapper.toolbar.mMenuView;
    if (actionMenuView != null) {
      OverflowPresenter presenter = actionMenuView.mPresenter;
      // Returns true only when an overflow menu view exists and its presenter reports that it
      // dismissed something.
      if (presenter != null && presenter.dismiss()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean collapseActionView() {
    ExpandedItemPresenter expandedActionView = this.wrapper.toolbar.mExpandedMenuPresenter;
    ActionItem expandedItem = expandedActionView != null ? expandedActionView.expandedItem : null;
    // With no expanded action view there is nothing to collapse, so the call reports false.
    if (expandedItem == null) {
      return false;
    }
    if (expandedActionView != null) {
      expandedItem = expandedActionView.expandedItem;
    }
    if (expandedItem != null) {
      expandedItem.collapseActionView();
    }
    return true;
  }

  @Override
  public final void dispatchMenuVisibilityChanged(boolean visible) {
    // Repeated calls with the same visibility change nothing.
    if (visible == this.menuVisible) {
      return;
    }
    this.menuVisible = visible;
    ArrayList arrayList = this.menuVisibilityListeners;
    if (arrayList.size() > 0) {
      throw HashAndStringOutlines.castFailure(arrayList, 0);
    }
  }

  @Override
  public final int getDisplayOptions() {
    return this.wrapper.displayOptions;
  }

  @Override
  public final Context getThemedContext() {
    return this.wrapper.toolbar.getContext();
  }

  @Override
  public final void hide() {
    // isShowing treats only VISIBLE as showing.
    this.wrapper.toolbar.setVisibility(View.GONE);
  }

  @Override
  public final boolean invalidateOptionsMenu() {
    ToolbarWrapper wrapper = this.wrapper;
    Toolbar toolbar = wrapper.toolbar;
    BoundRunnable runnable = this.menuInvalidator;
    // Removing before posting keeps at most one rebuild pending, so several invalidations before
    // the next animation frame cause a single rebuild.
    toolbar.removeCallbacks(runnable);
    toolbar.postOnAnimation(runnable);
    return true;
  }

  @Override
  public final boolean isShowing() {
    // Both INVISIBLE and GONE count as not showing.
    return this.wrapper.toolbar.getVisibility() == View.VISIBLE;
  }

  @Override
  public final void onConfigurationChanged() {
  }

  @Override
  public final void onDestroy() {
    // Drops any pending menu rebuild so it does not run after the bar is destroyed.
    this.wrapper.toolbar.removeCallbacks(this.menuInvalidator);
  }

  @Override
  public final boolean onKeyShortcut(int keyCode, KeyEvent keyEvent) {
    boolean performShortcut;
    // ensureMenu also installs the menu callbacks if this is the first access to the menu.
    Menu menu = ensureMenu();
    if (menu != null) {
      KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(keyEvent.getDeviceId());
      // Every keyboard other than NUMERIC uses qwerty mode when shortcuts are matched.
      menu.setQwertyMode(keyCharacterMap.getKeyboardType() != KeyCharacterMap.NUMERIC);
      performShortcut = menu.performShortcut(keyCode, keyEvent, 0);
    } else {
      performShortcut = false;
    }
    return performShortcut;
  }

  @Override
  public final boolean onMenuKeyEvent(KeyEvent event) {
    // The menu opens on key release. Both down and up events are consumed.
    if (event.getAction() == KeyEvent.ACTION_UP) {
      openOptionsMenu();
    }
    return true;
  }

  @Override
  public final boolean openOptionsMenu() {
    return this.wrapper.toolbar.showOverflowMenu();
  }

  @Override
  public final void setBackgroundDrawable(ColorDrawable drawable) {
    this.wrapper.toolbar.setBackground(drawable);
  }

  @Override
  public final void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
  }

  @Override
  public final void setDisplayShowTitleEnabled(boolean enabled) {
    int showTitle = 0;
    if (enabled) {
      showTitle = 8;
    }
    ToolbarWrapper wrapper = this.wrapper;
    // -9 has every bit set except 8, so only the title bit changes. For example, options 10 with
    // enabled false give 0 | (10 & -9) = 2.
    wrapper.setDisplayOptions((showTitle & 8) | (wrapper.displayOptions & -9));
  }

  @Override
  public final void setShowHideAnimationEnabled(boolean enabled) {
  }

  @Override
  public final void setTitle(CharSequence charSequence) {
    ToolbarWrapper wrapper = this.wrapper;
    // Marks the title as explicit, which turns later setWindowTitle calls into no-ops.
    wrapper.titleSet = true;
    Toolbar toolbar = wrapper.toolbar;
    wrapper.title = charSequence;
    // The text is stored either way, but it is pushed to the toolbar and used as the pane title
    // only while bit 8 is set.
    if ((wrapper.displayOptions & 8) != 0) {
      toolbar.setTitle(charSequence);
      if (wrapper.titleSet) {
        ViewSupport.setPaneTitle(toolbar.getRootView(), charSequence);
      }
    }
  }

  @Override
  public final void setWindowTitle(CharSequence charSequence) {
    ToolbarWrapper wrapper = this.wrapper;
    // Window titles apply only until setTitle has been called.
    if (!wrapper.titleSet) {
      Toolbar toolbar = wrapper.toolbar;
      wrapper.title = charSequence;
      if ((wrapper.displayOptions & 8) != 0) {
        toolbar.setTitle(charSequence);
        if (wrapper.titleSet) {
          ViewSupport.setPaneTitle(toolbar.getRootView(), charSequence);
        }
      }
    }
  }

  @Override
  public final void show() {
    this.wrapper.toolbar.setVisibility(View.VISIBLE);
  }

  public final Menu ensureMenu() {
    ToolbarWrapper wrapper = this.wrapper;
    // The callbacks are installed once. If the menu view does not exist yet, only the toolbar
    // fields are set.
    if (!this.menuCallbacksSet) {
      PanelCallback panelCallback = new PanelCallback(this);
      MultiplexedAdapter adapter = new MultiplexedAdapter(this, 0);
      Toolbar toolbar = wrapper.toolbar;
      toolbar.mActionMenuPresenterCallback = panelCallback;
      // The type-0 adapter with this as its target forwards menu mode changes to its
      // onMenuModeChange.
      toolbar.mMenuBuilderCallback = adapter;
      ActionMenuView actionMenuView = toolbar.mMenuView;
      if (actionMenuView != null) {
        actionMenuView.mActionMenuPresenterCallback = panelCallback;
        actionMenuView.mMenuBuilderCallback = adapter;
      }
      this.menuCallbacksSet = true;
    }
    return wrapper.toolbar.getMenu();
  }
}
