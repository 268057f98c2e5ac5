// Stands for androidx InputContentInfoCompat's implementation under this renamed name.
package L;

import android.content.ClipDescription;
import android.net.Uri;

public interface f_2 {
    void h();

    Object l();

    ClipDescription getDescription();

    Uri f();

    Uri i();
}
