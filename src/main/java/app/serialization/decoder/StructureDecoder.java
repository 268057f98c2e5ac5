package app.serialization.decoder;

import reporting.ErrorReporter;

import kotlinx.serialization.descriptors.SerialDescriptor;

import serializers.KSerializer;

import generated.CompositeInput;

/**
 * Reads the fields of a single structure opened by ValueDecoder.beginStructure. Callers loop on
 * decodeElementIndex until it returns -1, then call endStructure.
 */
public interface StructureDecoder {
    ErrorReporter getSerializersModule();

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(CompositeInput descriptor, int index);

    char decodeCharElement(CompositeInput descriptor, int index);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    /**
     * Returns -1 once there are no more elements. Callers treat any other unknown value as an
     * error.
     */
    int decodeElementIndex(SerialDescriptor descriptor);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    ValueDecoder decodeInlineElement(CompositeInput descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    short decodeShortElement(CompositeInput descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    void endStructure(SerialDescriptor descriptor);
}
