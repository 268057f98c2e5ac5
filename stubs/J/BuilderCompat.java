// Stands for androidx ContentInfoCompat's BuilderCompat (in a renamed package).
package J;

import android.net.Uri;
import android.os.Bundle;

public interface BuilderCompat {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
