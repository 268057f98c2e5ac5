// Stands for the Flutter engine's method call handler set on a method channel.
package app.messaging;

public interface CallHandler {
    void onMethodCall(ChannelCall call, MethodResult result);
}
