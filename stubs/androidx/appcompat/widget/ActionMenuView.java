// Stands for appcompat's ActionMenuView: its menu, overflow presenter and callbacks.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.widget.LinearLayout;

import app.bridge.MultiAdapter;

import menus.ActionMenu;
import menus.MenuCallback;

import presenters.PanelCallback;

import widgets.MenuListener;
import widgets.OverflowPresenter;

public class ActionMenuView extends LinearLayout {
    public OverflowPresenter mPresenter;
    public PanelCallback mActionMenuPresenterCallback;
    // The menu builder callback.
    public MenuCallback mMenuBuilderCallback;
    public MenuListener mOnMenuItemClickListener;
    public ActionMenu menu;

    public ActionMenuView(Context context) {
        super(context);
    }

    public Menu getMenu() {
        if (menu == null) {
            menu = new ActionMenu(getContext());
            // The menu's callback hands item clicks to the click listener, mode changes to the builder callback.
            menu.callback = new MultiAdapter(this);
            mPresenter = new OverflowPresenter();
        }
        return menu;
    }
}
