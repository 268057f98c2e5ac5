// Stands for the Flutter engine's reply to a basic message.
package replies;

public interface MessageReply {
    void reply(Object reply);
}
