// Stands for appcompat's menu builder: the platform's menu builder does the work.
package menus;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public class ActionMenu extends MenuBuilder {
    // The menu's callback; item selections and mode changes go to it.
    public MenuCallback callback;

    public ActionMenu(Context context) {
        super(context);
        setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return callback != null && callback.onMenuItemSelected(ActionMenu.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (callback != null) {
                    callback.onMenuModeChange(ActionMenu.this);
                }
            }
        });
    }
}
