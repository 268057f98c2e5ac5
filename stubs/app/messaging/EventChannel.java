// Stands for the Flutter engine's event channel: the Dart side's "listen" and "cancel" calls reach
// the stream handler.
package app.messaging;

import app.results.MethodResultImpl;
import messages.Messenger;
import messages.StandardCodec;

public class EventChannel {
    public final Messenger messenger;
    public final String name;

    public EventChannel(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(EventStreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            ChannelCall call = StandardCodec.INSTANCE.decodeMethodCall(message);
            MethodResultImpl result = new MethodResultImpl(reply);
            try {
                if (call.method.equals("listen")) {
                    handler.onListen(call.arguments, new SensorCallback(messenger, name));
                    result.success(null);
                } else if (call.method.equals("cancel")) {
                    handler.onCancel(call.arguments);
                    result.success(null);
                } else {
                    result.notImplemented();
                }
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }
}
