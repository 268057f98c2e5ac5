// Stands for kotlinx.serialization's Encoder and CompositeEncoder under this renamed name (also l6.b_2);
// hands on to the served encoder.
package app.serialization.decoder;

import k6.e_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class Encoder implements l6.b_2 {
    public final kotlinx.serialization.encoding.Encoder encoder;
    public final CompositeEncoder composite;

    public Encoder(kotlinx.serialization.encoding.Encoder encoder, CompositeEncoder composite) {
        this.encoder = encoder;
        this.composite = composite;
    }

    public Encoder beginStructure(SerialDescriptor descriptor) {
        return new Encoder(encoder, encoder.beginStructure(descriptor));
    }

    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        composite.encodeStringElement(descriptor, index, value);
    }

    public void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }

    @Override
    public l6.b_2 a(e_2 descriptor) {
        return beginStructure(descriptor);
    }

    @Override
    public void w(e_2 descriptor, int index, String value) {
        encodeStringElement(descriptor, index, value);
    }

    @Override
    public void y(e_2 descriptor) {
        endStructure(descriptor);
    }
}
