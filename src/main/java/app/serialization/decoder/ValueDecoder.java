/*
 * Declares decoding of single values: each primitive kind, strings, enums and serializable
 * objects. beginStructure opens a StructureDecoder for composite values, and decodeInline returns
 * another ValueDecoder for an inline value.
 */
package app.serialization.decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

public interface ValueDecoder {
    StructureDecoder beginStructure(SerialDescriptor descriptor);

    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    int decodeEnum(SerialDescriptor enumDescriptor);

    double decodeDouble();

    ValueDecoder decodeInline(SerialDescriptor descriptor);

    float decodeFloat();

    int decodeInt();

    long decodeLong();

    public abstract boolean decodeNotNullMark();

    Object decodeSerializableValue(KSerializer deserializer);

    short decodeShort();

    String decodeString();
}
