// Stands for androidx.browser's CustomTabsIntent.
package s;

import android.content.Intent;

/**
 * Holds only the intent, while androidx's class also keeps a start-animation bundle.
 */
public class CustomTabsIntent {
    public final Intent intent;

    public CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }
}
