// Stands for a served kotlinx serializer (string, map, object) seen under the renamed serializer types.
package serializers;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ServedSerializer implements KSerializer, i6.a_2 {
    public final kotlinx.serialization.KSerializer served;

    public ServedSerializer(kotlinx.serialization.KSerializer served) {
        this.served = served;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        served.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }
}
