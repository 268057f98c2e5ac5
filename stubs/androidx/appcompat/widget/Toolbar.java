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
    public ActionMenuView m;
    public ExpandedItemPresenter b0;
    public PanelCallback c0;
    public MenuCallback d0;
    public final MenuHostHelper S = new MenuHostHelper();
    public ToolbarMenuItemClickListener mOnMenuItemClickListener;
    public CharSequence title;

    public Toolbar(Context context) {
        super(context);
    }

    public void setOnMenuItemClickListener(ToolbarMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** The menu view is made on first use and gets the callbacks set so far. */
    public Menu getMenu() {
        if (m == null) {
            m = new ActionMenuView(getContext());
            m.G = c0;
            m.H = d0;
            // Item clicks on the menu view go to the menu providers (S), then to this toolbar's listener.
            m.mOnMenuItemClickListener = new MultiplexedAdapter(this, 1);
            addView(m);
        }
        return m.getMenu();
    }

    /** Shows the overflow menu. */
    public boolean u() {
        return m != null && m.F != null && m.F.show();
    }

    /** Whether the overflow menu is showing. */
    public boolean o() {
        return m != null && m.F != null && m.F.showing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }
}
