// Stands for the Flutter engine's message codec: values to bytes and back.
package messages;

import java.nio.ByteBuffer;

public interface Codec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
