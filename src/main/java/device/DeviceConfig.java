/*
 * Holds one static flag marked volatile, so a write from MainActivity's callbacks is seen by other
 * threads that read it.
 */
package device;

/**
 * Device-side switches for push delivery. checkKeyguard lets a push go straight to the Dart side
 * while the screen is unlocked; MainActivity turns it on while the Flutter screen is shown.
 */
public final class DeviceConfig {
    public static volatile boolean checkKeyguard;
}
