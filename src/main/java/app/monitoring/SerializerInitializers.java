package app.monitoring;

import kotlinx.serialization.internal.ObjectSerializer;
import serializers.ServedSerializer;

/** Builds the serializer of the session object: the object itself, with no fields. */
public final class SerializerInitializers {
    public static final N5.a_2 sessionSerializer = () -> new ServedSerializer(new ObjectSerializer("app.monitoring.SessionSerializers", SessionSerializers.INSTANCE));
}
