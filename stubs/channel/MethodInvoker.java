// Stands for the Flutter engine's method channel towards the Dart side (invoking only).
package channel;

public interface MethodInvoker {
    void invoke(String method, Object arguments, Object result);
}
