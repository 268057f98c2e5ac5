// Stands for the Flutter engine's event sink: what a stream handler sends events through.
package app.messaging;

public interface SinkBinder {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
}
