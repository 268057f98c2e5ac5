// Stands for the Flutter method channel's Result under this renamed name.
package j5;

public interface j_2 {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
