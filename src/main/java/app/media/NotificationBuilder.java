/*
 * Holds an app context and reads reply accounts from the Flutter shared-preferences file.
 * findAccount builds both keys from the user id, reads them, and returns an account only when both
 * are present. LOCK is the shared monitor that callers use around such reads.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's notification helper and account store; the browser and reply channels work through
 * its context. The accounts are the Dart side's settings in FlutterSharedPreferences:
 * "flutter.notification_reply.<userId>.token" and "flutter.notification_reply.<userId>.api_base_url".
 */
public final class NotificationBuilder {
    /** Held while an account is read, so a reply never sees a half-written account. */
    public static final Object LOCK = new Object();

    public final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    /** The reply handler's form; its 0 selects nothing here. */
    public NotificationBuilder(Context context, int kind) {
        this(context);
    }

    /** The stored account of the user, or null when its token or API base URL is missing. */
    public NotificationReplyAccount findAccount(String userId) {
        // findAccount does not synchronize on LOCK itself; callers that need the token and URL to
        // belong together hold it around the call. An empty string counts as present: only a
        // missing key gives null.
        SharedPreferences prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        String token = prefs.getString("flutter.notification_reply." + userId + ".token", null);
        String apiBaseUrl = prefs.getString("flutter.notification_reply." + userId + ".api_base_url", null);
        if (token == null || apiBaseUrl == null) {
            return null;
        }
        return new NotificationReplyAccount(token, apiBaseUrl);
    }
}
