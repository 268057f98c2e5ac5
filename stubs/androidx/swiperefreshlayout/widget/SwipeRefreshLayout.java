// Stands for androidx's SwipeRefreshLayout: reset ends the refresh and hides its indicator.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public boolean refreshing;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Only clears the flag: this stub has no indicator view to hide.
     */
    public void reset() {
        refreshing = false;
    }
}
