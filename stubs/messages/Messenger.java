// Stands for the Flutter engine's binary messenger and its Dart side: native code sets a handler
// per channel name; a caller standing for the Dart side sends calls and messages to those handlers
// and reads the replies, and answers what native code sends towards Dart.
package messages;

import app.messaging.CallHandler;
import app.results.MethodResultImpl;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class Messenger {
    /** Native handlers by channel name: message bytes in, reply bytes out (null = no answer). */
    public final Map<String, BiConsumer<ByteBuffer, Consumer<ByteBuffer>>> handlers = new TreeMap<>();
    /** Dart-side handlers by channel name, for what native code sends. */
    public final Map<String, BiConsumer<ByteBuffer, Consumer<ByteBuffer>>> dartHandlers = new HashMap<>();

    public void setMessageHandler(String channel, BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Native to Dart; with no Dart handler the reply is null. */
    public void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply) {
        deliver(dartHandlers.get(channel), message, reply);
    }

    /** Dart to native; with no native handler the reply is null. */
    public void sendFromDart(String channel, ByteBuffer message, Consumer<ByteBuffer> reply) {
        deliver(handlers.get(channel), message, reply);
    }

    /**
     * The handler runs on the caller's thread, so the reply arrives before send or sendFromDart
     * returns; in the Flutter engine a message crosses to the other side and its reply comes back
     * later.
     */
    static void deliver(BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler, ByteBuffer message, Consumer<ByteBuffer> reply) {
        Consumer<ByteBuffer> answer = reply != null ? reply : bytes -> { };
        if (handler == null) {
            answer.accept(null);
        } else {
            handler.accept(message, answer);
        }
    }

    /** Dart side: calls a method; the returned result fills in when the native side answers. */
    public MethodResultImpl call(String channel, String method, Object arguments) {
        MethodResultImpl result = new MethodResultImpl(null);
        sendFromDart(channel, StandardCodec.INSTANCE.encodeMethodCall(method, arguments),
                reply -> StandardCodec.INSTANCE.decodeEnvelope(reply, result));
        return result;
    }

    /** Dart side: answers the method calls native code makes on a channel. */
    public void answer(String channel, CallHandler handler) {
        dartHandlers.put(channel, (message, reply) ->
                handler.onMethodCall(StandardCodec.INSTANCE.decodeMethodCall(message), new MethodResultImpl(reply)));
    }

    /**
     * Dart side: listens on an event channel. The list gets each event value (an error event as
     * its MethodResultImpl) as it arrives.
     */
    public List<Object> listen(String channel, Object arguments) {
        List<Object> events = new ArrayList<>();
        dartHandlers.put(channel, (message, reply) -> {
            // A null message is dropped here, while Flutter's Dart EventChannel closes the stream
            // on it.
            if (message != null) {
                MethodResultImpl event = new MethodResultImpl(null);
                StandardCodec.INSTANCE.decodeEnvelope(message, event);
                events.add(event.errorCode == null ? event.value : event);
            }
        });
        call(channel, "listen", arguments);
        return events;
    }
}
