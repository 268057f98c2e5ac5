// Stands for the Flutter engine's basic message channel: messages from the Dart side are decoded
// with the codec, handed to the handler, and its reply encoded back.
package channels;

import android.util.Log;
import messages.Codec;
import messages.Messenger;

public class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;

    /**
     * Ignores taskQueue; Flutter's BasicMessageChannel runs the handler on that task queue.
     */
    public MessageChannel(Messenger messenger, String name, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** A handler that throws gets a null reply. */
    public void setMessageHandler(MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            try {
                handler.onMessage(codec.decodeMessage(message), value -> reply.accept(codec.encodeMessage(value)));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                reply.accept(null);
            }
        });
    }
}
