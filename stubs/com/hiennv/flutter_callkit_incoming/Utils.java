// Stands for the callkit plugin's helpers.
package com.hiennv.flutter_callkit_incoming;

import java.lang.ref.WeakReference;

public class Utils {
    /** The referent of a weak reference, null once it is gone. */
    public static Object a(WeakReference reference) {
        return reference.get();
    }
}
