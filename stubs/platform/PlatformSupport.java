// Stands for Kotlin's platform implementations holder under this renamed name.
package platform;

public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();
}
