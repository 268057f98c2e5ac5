// Stands for the Flutter engine's event sink on one event channel: each event goes to the Dart
// side as an encoded envelope on the channel.
package app.messaging;

import messages.Messenger;
import messages.StandardCodec;

public class SensorCallback implements SinkBinder {
    public final Messenger messenger;
    public final String name;

    public SensorCallback(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    @Override
    public void success(Object event) {
        // Sends even after endOfStream or a cancel; Flutter's sink drops events once ended or
        // replaced.
        messenger.send(name, StandardCodec.INSTANCE.encodeSuccessEnvelope(event), null);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        messenger.send(name, StandardCodec.INSTANCE.encodeErrorEnvelope(errorCode, errorMessage, errorDetails), null);
    }

    @Override
    public void endOfStream() {
        messenger.send(name, null, null);
    }
}
