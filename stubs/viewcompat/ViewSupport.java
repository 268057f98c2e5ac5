// Stands for androidx.core's ViewCompat.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public abstract class ViewSupport {
    public static final WeakHashMap registry = new WeakHashMap();

    public static void setPaneTitle(View view, CharSequence title) {
        // The platform method exists only from API 28, so this stub needs API 28 or later, unlike
        // ViewCompat, which has its own handling below API 28.
        view.setAccessibilityPaneTitle(title);
    }
}
