// Stands for androidx ContentInfoCompat.Builder under this renamed name.
package J;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void b(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
