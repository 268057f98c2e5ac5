/*
 * Implements the object-encoder callback with a kind code chosen at construction. Kind 1 writes a
 * Map.Entry as two fields, its key and its value, under ProtobufDataEncoderContext's map key and
 * map value descriptors. Every other kind throws an L3.EncodingException that names the target's
 * canonical class name, so an instance with such a kind can act as a catch-all that rejects
 * unregistered types.
 */
package app.json;

import O3.ProtobufDataEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class ObjectEncoder implements L3.ObjectEncoder {
    public final int kind;

    public ObjectEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object target, Object sink) throws IOException {
        switch (this.kind) {
            case 0:
                throw new L3.EncodingException("Couldn't find encoder for type ".concat(String.valueOf(target.getClass().getCanonicalName())));
            case 1:
                Map.Entry entry = (Map.Entry) target;
                L3.ObjectEncoderContext context = (L3.ObjectEncoderContext) sink;
                // The key is written before the value. The sink must be an
                // L3.ObjectEncoderContext, or the cast throws.
                context.add(ProtobufDataEncoderContext.MAP_KEY_DESC, entry.getKey());
                context.add(ProtobufDataEncoderContext.MAP_VALUE_DESC, entry.getValue());
                return;
            default:
                throw new L3.EncodingException("Couldn't find encoder for type ".concat(String.valueOf(target.getClass().getCanonicalName())));
        }
    }
}
