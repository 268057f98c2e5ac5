// Stands for the UnifiedPush connector's link activity: n is its shared state.
package org.unifiedpush.android.connector.internal;

public class LinkActivity extends android.app.Activity {
    public static Object n;
}
