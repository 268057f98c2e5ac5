// Stands for the monitoring SDK's native bridge (its native library cannot be had here).
package sh.measure.android;

public class NativeBridgeImpl {
}
