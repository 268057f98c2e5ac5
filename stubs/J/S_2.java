// Stands for androidx ViewCompat under this renamed name: g() offers content to a view and returns
// what it did not take (a payload a view cannot take is returned whole).
package J;

import android.view.ContentInfo;
import android.view.View;

public abstract class S_2 {
    public static Object g(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}
