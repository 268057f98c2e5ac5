// Stands for appcompat's window delegate key dispatch: the menu key goes to the action bar, other
// keys down the window's views.
package app.ui;

import android.view.KeyEvent;
import android.view.Window;

public class WindowDelegate {
    public final Window window;
    public BaseActionBar actionBar;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null && actionBar.onMenuKeyEvent(event)) {
            return true;
        }
        return window.superDispatchKeyEvent(event);
    }
}
