// Stands for the Flutter engine's stream handler set on an event channel.
package app.messaging;

public interface EventStreamHandler {
    void onListen(Object arguments, SinkBinder events);

    void onCancel(Object arguments);
}
