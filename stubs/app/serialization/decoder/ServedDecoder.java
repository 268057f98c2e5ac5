// Stands for kotlinx.serialization's Decoder and CompositeDecoder under the renamed decoder
// interfaces (also l6.d_2 / l6.c_2); hands on to the served decoder.
package app.serialization.decoder;

import generated.CompositeInput;
import k6.e_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import reporting.ErrorReporter;
import serializers.KSerializer;

public final class ServedDecoder implements ValueDecoder, StructureDecoder, l6.d_2, l6.c_2 {
    public final Decoder decoder;
    public final CompositeDecoder composite;

    public ServedDecoder(Decoder decoder, CompositeDecoder composite) {
        this.decoder = decoder;
        this.composite = composite;
    }

    @Override public ServedDecoder beginStructure(SerialDescriptor d) { return new ServedDecoder(decoder, decoder.beginStructure(d)); }
    @Override public boolean decodeBoolean() { return decoder.decodeBoolean(); }
    @Override public byte decodeByte() { return decoder.decodeByte(); }
    @Override public char decodeChar() { return decoder.decodeChar(); }
    @Override public int decodeEnum(SerialDescriptor d) { return decoder.decodeEnum(d); }
    @Override public double decodeDouble() { return decoder.decodeDouble(); }
    @Override public ValueDecoder decodeInline(SerialDescriptor d) { return new ServedDecoder(decoder.decodeInline(d), null); }
    @Override public float decodeFloat() { return decoder.decodeFloat(); }
    @Override public int decodeInt() { return decoder.decodeInt(); }
    @Override public long decodeLong() { return decoder.decodeLong(); }
    @Override public boolean decodeNotNullMark() { return decoder.decodeNotNullMark(); }
    @Override public Object decodeSerializableValue(KSerializer s) { return decoder.decodeSerializableValue(s); }
    @Override public short decodeShort() { return decoder.decodeShort(); }
    @Override public String decodeString() { return decoder.decodeString(); }

    // The renamed return type cannot hold the served SerializersModule.
    @Override public ErrorReporter getSerializersModule() { return null; }
    @Override public boolean decodeBooleanElement(SerialDescriptor d, int i) { return composite.decodeBooleanElement(d, i); }
    @Override public byte decodeByteElement(CompositeInput d, int i) { return composite.decodeByteElement(d, i); }
    @Override public char decodeCharElement(CompositeInput d, int i) { return composite.decodeCharElement(d, i); }
    @Override public double decodeDoubleElement(SerialDescriptor d, int i) { return composite.decodeDoubleElement(d, i); }
    @Override public int decodeElementIndex(SerialDescriptor d) { return composite.decodeElementIndex(d); }
    @Override public float decodeFloatElement(SerialDescriptor d, int i) { return composite.decodeFloatElement(d, i); }
    @Override public ValueDecoder decodeInlineElement(CompositeInput d, int i) { return new ServedDecoder(composite.decodeInlineElement(d, i), null); }
    @Override public int decodeIntElement(SerialDescriptor d, int i) { return composite.decodeIntElement(d, i); }
    @Override public long decodeLongElement(SerialDescriptor d, int i) { return composite.decodeLongElement(d, i); }
    @Override public Object decodeNullableSerializableElement(SerialDescriptor d, int i, KSerializer s, Object previous) { return composite.decodeNullableSerializableElement(d, i, s, previous); }
    @Override public Object decodeSerializableElement(SerialDescriptor d, int i, KSerializer s, Object previous) { return composite.decodeSerializableElement(d, i, s, previous); }
    @Override public short decodeShortElement(CompositeInput d, int i) { return composite.decodeShortElement(d, i); }
    @Override public String decodeStringElement(SerialDescriptor d, int i) { return composite.decodeStringElement(d, i); }
    @Override public void endStructure(SerialDescriptor d) { composite.endStructure(d); }

    @Override public l6.c_2 u(e_2 d) { return beginStructure(d); }
    @Override public int d(e_2 d) { return decodeElementIndex(d); }
    @Override public String w(e_2 d, int i) { return decodeStringElement(d, i); }
    @Override public void y(e_2 d) { endStructure(d); }
}
