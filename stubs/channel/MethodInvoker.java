// Stands for the Flutter engine's method channel: calls from the Dart side reach the handler set
// here, and invokeMethod reaches the Dart side's handler. Arguments use the standard codec.
package channel;

import android.util.Log;
import app.messaging.CallHandler;
import app.messaging.ChannelCall;
import app.messaging.MethodResult;
import app.results.MethodResultImpl;
import messages.Messenger;
import messages.StandardCodec;

public class MethodInvoker {
    public final Messenger messenger;
    public final String name;

    public MethodInvoker(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** A handler that throws answers the call with error code "error". */
    public void setMethodCallHandler(CallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            ChannelCall call = StandardCodec.INSTANCE.decodeMethodCall(message);
            MethodResultImpl result = new MethodResultImpl(reply);
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                result.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        });
    }

    /** A null callback expects no answer; no Dart handler answers notImplemented. */
    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        messenger.send(name, StandardCodec.INSTANCE.encodeMethodCall(method, arguments),
                callback == null ? null : reply -> StandardCodec.INSTANCE.decodeEnvelope(reply, callback));
    }

    public void a(String method, Object arguments, Object result) {
        invokeMethod(method, arguments, (MethodResult) result);
    }

    public void invoke(String method, Object arguments, Object result) {
        invokeMethod(method, arguments, (MethodResult) result);
    }
}
