// Stands for androidx.browser's auth tab builder: the intent it fills.
package tabs;

import android.content.Intent;

public class CustomTabBuilder {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);
}
