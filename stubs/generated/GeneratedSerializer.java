// Stands for kotlinx.serialization's GeneratedSerializer under this renamed name: the served Json
// calls it through the renamed decoder/encoder forms.
package generated;

import app.serialization.decoder.Encoder;
import app.serialization.decoder.ServedDecoder;
import app.serialization.decoder.ValueDecoder;
import kotlinx.serialization.encoding.Decoder;
import serializers.KSerializer;

public interface GeneratedSerializer extends KSerializer, kotlinx.serialization.internal.GeneratedSerializer<Object> {
    @Override
    KSerializer[] childSerializers();

    Object deserialize(ValueDecoder decoder);

    void serialize(Encoder encoder, Object value);

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize((ValueDecoder) new ServedDecoder(decoder, null));
    }

    @Override
    default void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        serialize(new Encoder(encoder, null), value);
    }
}
