// Stands for a browser-tab library's options holding a built custom tab intent.
package app.bridge;

import s.CustomTabsIntent;

public class UploadWorker implements o4.TabOptions {
    public final CustomTabsIntent intent;

    public UploadWorker(CustomTabsIntent intent) {
        this.intent = intent;
    }
}
