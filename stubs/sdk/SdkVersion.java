// Stands for the platform detection's SDK level: Build.VERSION.SDK_INT when running on Android, else null.
package sdk;

public abstract class SdkVersion {
    public static final Integer version = read();

    private static Integer read() {
        try {
            return android.os.Build.VERSION.SDK_INT;
        } catch (Throwable notAndroid) {
            return null;
        }
    }
}
