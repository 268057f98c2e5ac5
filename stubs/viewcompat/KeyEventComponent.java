// Stands for androidx.core's key event dispatcher component: the default key dispatch of its owner.
package viewcompat;

import android.view.KeyEvent;

public interface KeyEventComponent {
    boolean superDispatchKeyEvent(KeyEvent event);
}
