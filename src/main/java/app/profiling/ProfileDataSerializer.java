/*
 * Converts ProfileData to and from kotlinx.serialization form as a two-element structure, with
 * reason at index 0 and format at index 1. One descriptor, built once in the static block, is
 * shared by every call. Encoding and decoding each open a structure, handle elements by index, and
 * close it. Decoding records which elements arrived in a bit mask and leaves the missing-field
 * check to ProfileData's constructor.
 */
package app.profiling;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ProfileDataSerializer implements GeneratedSerializer {

    public static final ProfileDataSerializer INSTANCE = new ProfileDataSerializer();

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Both elements are added with the optional flag false. Their order of addition fixes the
        // indices 0 and 1 that serialize and deserialize rely on.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("sh.measure.android.profiling.ProfileData", INSTANCE, 2);
        serialDescriptor.addElement("reason", false);
        serialDescriptor.addElement("format", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order matches the element indices: reason serializer first, then format.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder structure = decoder.beginStructure(desc);
        int seenMask = 0;
        boolean reading = true;
        String reason = null;
        String format = null;
        // Elements may arrive in any order. The loop reads indices until DECODE_DONE, and any
        // index other than 0 or 1 throws UnknownFieldException.
        while (reading) {
            int index = structure.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                reason = structure.decodeStringElement(desc, 0);
                // Each field sets its own bit. Reading both gives 1 | 2 = 3, which is the full
                // mask the constructor demands.
                seenMask |= 1;
            } else if (index == 1) {
                format = structure.decodeStringElement(desc, 1);
                seenMask |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop ends and before the object is built.
        structure.endStructure(desc);
        return new ProfileData(seenMask, reason, format);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ProfileData profileData = (ProfileData) value;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder structure = encoder.beginStructure(desc);
        structure.encodeStringElement(desc, 0, profileData.reason);
        structure.encodeStringElement(desc, 1, profileData.format);
        structure.endStructure(desc);
    }
}
