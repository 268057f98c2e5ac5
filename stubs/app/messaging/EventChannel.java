// Stands for the Flutter engine's event channel: the Dart side's "listen" and "cancel" calls reach
// the stream handler; a repeated listen cancels the active stream first, and a cancel with no
// active stream is an error.
package app.messaging;

import app.results.MethodResultImpl;
import messages.Messenger;
import messages.StandardCodec;

public class EventChannel {
    public final Messenger messenger;
    public final String name;
    boolean listening;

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
                    if (listening) {
                        // If onCancel throws here, the whole listen fails with an error reply;
                        // Flutter's EventChannel logs that failure and still starts the new
                        // stream.
                        handler.onCancel(null);
                    }
                    listening = true;
                    handler.onListen(call.arguments, new SensorCallback(messenger, name));
                    result.success(null);
                } else if (call.method.equals("cancel")) {
                    if (!listening) {
                        result.error("error", "No active stream to cancel", null);
                        return;
                    }
                    listening = false;
                    handler.onCancel(call.arguments);
                    result.success(null);
                } else {
                    result.notImplemented();
                }
            } catch (RuntimeException e) {
                listening = false;
                result.error("error", e.getMessage(), null);
            }
        });
    }
}
