// Stands for androidx ViewCompat (in a renamed package): performReceiveContent offers content to a
// view and returns what it did not take (a payload a view cannot take is returned whole).
package J;

import android.view.ContentInfo;
import android.view.View;

public abstract class ViewCompat {
    public static Object performReceiveContent(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}
