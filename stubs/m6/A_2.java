// Stands for kotlinx.serialization's GeneratedSerializer under this renamed name (d descriptor,
// b childSerializers, c deserialize, a serialize); the served Json calls it through the defaults.
package m6;

import app.serialization.decoder.Encoder;
import app.serialization.decoder.ServedDecoder;
import java.util.Arrays;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface A_2 extends i6.a_2, GeneratedSerializer<Object> {
    k6.e_2 d();

    i6.a_2[] b();

    Object c(l6.d_2 decoder);

    void a(l6.b_2 encoder, Object value);

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }

    @Override
    default KSerializer<?>[] childSerializers() {
        i6.a_2[] children = b();
        return Arrays.copyOf(children, children.length, KSerializer[].class);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return c(new ServedDecoder(decoder, null));
    }

    @Override
    default void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        a(new Encoder(encoder, null), value);
    }
}
