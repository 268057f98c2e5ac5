// Stands for appcompat's Toolbar: a ViewGroup with a title, a menu view and its listeners.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuHostHelper;

import app.ui.MultiplexedAdapter;

import menus.MenuCallback;

import o.ToolbarMenuItemClickListener;

import presenters.PanelCallback;

import widgets.ExpandedItemPresenter;

public class Toolbar extends ViewGroup {
    public ActionMenuView mMenuView;
    public ExpandedItemPresenter mExpandedMenuPresenter;
    public PanelCallback mActionMenuPresenterCallback;
    public MenuCallback mMenuBuilderCallback;
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public ToolbarMenuItemClickListener mOnMenuItemClickListener;
    public CharSequence title;

    public Toolbar(Context context) {
        super(context);
    }

    public void setOnMenuItemClickListener(ToolbarMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setTitle(CharSequence title) {
        // The title is only stored, where appcompat's Toolbar shows it in a TextView it adds.
        this.title = title;
    }

    /** The menu view is made on first use and gets the callbacks set so far. */
    public Menu getMenu() {
        if (mMenuView == null) {
            mMenuView = new ActionMenuView(getContext());
            mMenuView.mActionMenuPresenterCallback = mActionMenuPresenterCallback;
            mMenuView.mMenuBuilderCallback = mMenuBuilderCallback;
            // Item clicks on the menu view go to the menu providers, then to this toolbar's listener.
            mMenuView.mOnMenuItemClickListener = new MultiplexedAdapter(this, 1);
            addView(mMenuView);
        }
        return mMenuView.getMenu();
    }

    /** Shows the overflow menu. */
    public boolean showOverflowMenu() {
        return mMenuView != null && mMenuView.mPresenter != null && mMenuView.mPresenter.show();
    }

    /** Whether the overflow menu is showing. */
    public boolean isOverflowMenuShowing() {
        return mMenuView != null && mMenuView.mPresenter != null && mMenuView.mPresenter.showing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child fills the whole toolbar, where appcompat's Toolbar lays out navigation,
            // title and menu views along its width.
            child.layout(0, 0, r - l, b - t);
        }
    }
}
