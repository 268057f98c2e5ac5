package device;

/**
 * Device-side switches for push delivery. checkKeyguard lets a push go straight to the Dart side
 * while the screen is unlocked; it is on while the app's Flutter screen is shown.
 */
public final class DeviceConfig {
    public static volatile boolean checkKeyguard;
}
