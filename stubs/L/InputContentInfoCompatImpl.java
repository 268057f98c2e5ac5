// Stands for androidx InputContentInfoCompat's InputContentInfoCompatImpl (in a renamed package).
package L;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompatImpl {
    void requestPermission();

    Object getInputContentInfo();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
