package app.monitoring;

import kotlinx.serialization.internal.ObjectSerializer;

/** Builds the serializer of the session object: the object itself, with no fields. */
public final class SerializerInitializers {
    public static final N5.a_2 sessionSerializer = () -> new ObjectSerializer("app.monitoring.SessionSerializers", SessionSerializers.INSTANCE);
}
