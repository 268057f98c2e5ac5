/*
 * Static checks that compare Build.VERSION.SDK_INT with fixed API levels; each returns true when
 * the device is at or above that level.
 */
package tracing;

import android.os.Build;

public final class AndroidVersion {

  public static final boolean isAndroid10OrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

  // Trace sections exist from API 18 on.
  public static final boolean isTracingAvailable() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
  }
}
