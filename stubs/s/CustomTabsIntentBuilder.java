// Stands for androidx.browser's CustomTabsIntent.Builder.
package s;

import android.content.Intent;

public class CustomTabsIntentBuilder {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);

    public CustomTabsIntent build() {
        // Returns the bare view intent, whereas androidx's build also puts the custom tab extras,
        // such as the session, into it.
        return new CustomTabsIntent(intent);
    }
}
