// Stands for appcompat's menu builder: the platform's menu builder does the work.
package menus;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class ActionMenu extends MenuBuilder {
    public ActionMenu(Context context) {
        super(context);
    }
}
