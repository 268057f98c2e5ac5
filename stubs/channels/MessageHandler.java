// Stands for the Flutter engine's basic message handler.
package channels;

import replies.MessageReply;

public interface MessageHandler {
    void onMessage(Object message, MessageReply reply);
}
