// Stands for the Flutter engine's method call result: the answer a handler gives a method call.
package app.messaging;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
