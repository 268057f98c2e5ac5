/*
 * Encodes and decodes BugReportData as a structure with one required string element, description,
 * at index 0. The descriptor and the singleton instance are created together in the static
 * initializer and used by both directions. deserialize hands a record of the elements it saw to
 * BugReportData's decoding constructor, which rejects input that lacks description.
 */
package app.bugreport;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class BugReportDataSerializer implements GeneratedSerializer {
    public static final BugReportDataSerializer instance;
    private static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return BugReportDataSerializer.descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One child serializer per element, in index order: the string serializer for description.
        return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        final PluginGeneratedSerialDescriptor descriptor;
        final CompositeDecoder structure = decoder.beginStructure(descriptor = BugReportDataSerializer.descriptor);
        String stringElement = null;
        int seen = 0;
        boolean b = true;
        // Reads elements until DECODE_DONE; a repeated description keeps the last value read, and
        // any index other than 0 throws UnknownFieldException.
        while (b) {
            final int elementIndex;
            if (CompositeDecoder.DECODE_DONE == (elementIndex = structure.decodeElementIndex(descriptor))) {
                b = false;
            } else {
                if (elementIndex != 0) {
                    throw new UnknownFieldException(elementIndex);
                }
                stringElement = structure.decodeStringElement(descriptor, 0);
                seen = 1;
            }
        }
        structure.endStructure(descriptor);
        // seen stays 0 when no description arrived, so the constructor throws instead of building
        // an instance with a null description.
        return new BugReportData(seen, stringElement);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final BugReportData value2 = (BugReportData)value;
        Intrinsics.checkNotNullParameter((Object)value2, "value");
        final PluginGeneratedSerialDescriptor descriptor;
        final CompositeEncoder structure = encoder.beginStructure(descriptor = BugReportDataSerializer.descriptor);
        structure.encodeStringElement(descriptor, 0, value2.description);
        structure.endStructure(descriptor);
    }

    static {
        // instance is assigned inside this expression, so it is set before the descriptor that
        // refers to it; the element count 1 must match the single addElement call below.
        descriptor = new PluginGeneratedSerialDescriptor("sh.measure.android.bugreport.BugReportData", instance = new BugReportDataSerializer(), 1);
        BugReportDataSerializer.descriptor.addElement("description", false);
    }
}
