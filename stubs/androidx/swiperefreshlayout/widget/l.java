// Stands for androidx's SwipeRefreshLayout: reset ends the refresh and hides its indicator.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class l extends FrameLayout {
    public boolean refreshing;

    public l(Context context) {
        super(context);
    }

    public void reset() {
        refreshing = false;
    }
}
